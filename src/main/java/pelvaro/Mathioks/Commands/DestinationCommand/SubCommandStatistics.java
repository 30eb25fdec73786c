/*
 * Runs CommandStatistics as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandStatistics;

public class SubCommandStatistics extends SubCommandDelegate {

    public SubCommandStatistics() {
        super(new CommandStatistics());
    }
}
