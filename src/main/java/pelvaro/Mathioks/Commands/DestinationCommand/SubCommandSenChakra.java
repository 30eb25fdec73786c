/*
 * Runs CommandSenChakra as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSenChakra;

public class SubCommandSenChakra extends SubCommandDelegate {

    public SubCommandSenChakra() {
        super(new CommandSenChakra());
    }
}
