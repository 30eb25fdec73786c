/*
 * Runs CommandLearner as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandLearner;

public class SubCommandLearner extends SubCommandDelegate {

    public SubCommandLearner() {
        super(new CommandLearner());
    }
}
