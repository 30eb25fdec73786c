/*
 * Runs CommandJutsuPoints as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandJutsuPoints;

public class SubCommandJutsuPoints extends SubCommandDelegate {

    public SubCommandJutsuPoints() {
        super(new CommandJutsuPoints());
    }
}
