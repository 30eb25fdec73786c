/*
 * Runs CommandQuestMode as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandQuestMode;

public class SubCommandQuestMode extends SubCommandDelegate {

    public SubCommandQuestMode() {
        super(new CommandQuestMode());
    }
}
