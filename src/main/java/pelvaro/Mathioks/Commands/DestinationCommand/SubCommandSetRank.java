/*
 * Runs CommandSetRank as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSetRank;

public class SubCommandSetRank extends SubCommandDelegate {

    public SubCommandSetRank() {
        super(new CommandSetRank());
    }
}
