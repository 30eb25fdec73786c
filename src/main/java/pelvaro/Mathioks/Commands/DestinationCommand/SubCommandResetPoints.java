/*
 * Runs CommandResetPoints as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandResetPoints;

public class SubCommandResetPoints extends SubCommandDelegate {

    public SubCommandResetPoints() {
        super(new CommandResetPoints());
    }
}
