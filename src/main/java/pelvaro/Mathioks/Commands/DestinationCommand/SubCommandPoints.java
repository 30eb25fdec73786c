/*
 * Runs CommandPoints as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandPoints;

public class SubCommandPoints extends SubCommandDelegate {

    public SubCommandPoints() {
        super(new CommandPoints());
    }
}
