/*
 * Runs CommandChakra as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandChakra;

public class SubCommandChakra extends SubCommandDelegate {

    public SubCommandChakra() {
        super(new CommandChakra());
    }
}
