/*
 * Runs CommandNbt as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandNbt;

public class SubCommandNbt extends SubCommandDelegate {

    public SubCommandNbt() {
        super(new CommandNbt());
    }
}
