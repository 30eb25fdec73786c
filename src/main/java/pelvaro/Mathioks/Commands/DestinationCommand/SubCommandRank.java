/*
 * Runs CommandRank as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandRank;

public class SubCommandRank extends SubCommandDelegate {

    public SubCommandRank() {
        super(new CommandRank());
    }
}
