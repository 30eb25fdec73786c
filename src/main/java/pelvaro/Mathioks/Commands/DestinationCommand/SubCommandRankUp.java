/*
 * Runs CommandRankUp as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandRankUp;

public class SubCommandRankUp extends SubCommandDelegate {

    public SubCommandRankUp() {
        super(new CommandRankUp());
    }
}
