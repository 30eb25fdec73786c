/*
 * Runs CommandSixPathsSageMode as a subcommand, through one instance made when this subcommand is
 * constructed.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSixPathsSageMode;

public class SubCommandSixPathsSageMode extends SubCommandDelegate {

    public SubCommandSixPathsSageMode() {
        super(new CommandSixPathsSageMode());
    }
}
