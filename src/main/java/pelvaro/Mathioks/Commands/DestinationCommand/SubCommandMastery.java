/*
 * Runs CommandMastery as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandMastery;

public class SubCommandMastery extends SubCommandDelegate {

    public SubCommandMastery() {
        super(new CommandMastery());
    }
}
