/*
 * Runs CommandNarutoSummon as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandNarutoSummon;

public class SubCommandNarutoSummon extends SubCommandDelegate {

    public SubCommandNarutoSummon() {
        super(new CommandNarutoSummon());
    }
}
