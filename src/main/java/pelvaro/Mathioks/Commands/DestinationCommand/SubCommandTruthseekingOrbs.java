/*
 * Runs CommandTruthseekingOrbs, which gives or takes the orbs, as a subcommand through one
 * instance.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandTruthseekingOrbs;

public class SubCommandTruthseekingOrbs extends SubCommandDelegate {

    public SubCommandTruthseekingOrbs() {
        super(new CommandTruthseekingOrbs());
    }
}
