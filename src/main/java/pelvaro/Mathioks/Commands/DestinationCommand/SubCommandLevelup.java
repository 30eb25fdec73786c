/*
 * Runs CommandLevelup as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandLevelup;

public class SubCommandLevelup extends SubCommandDelegate {

    public SubCommandLevelup() {
        super(new CommandLevelup());
    }
}
