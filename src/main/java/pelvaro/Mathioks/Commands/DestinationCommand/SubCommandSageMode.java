/*
 * Runs CommandSageMode as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSageMode;

public class SubCommandSageMode extends SubCommandDelegate {

    public SubCommandSageMode() {
        super(new CommandSageMode());
    }
}
