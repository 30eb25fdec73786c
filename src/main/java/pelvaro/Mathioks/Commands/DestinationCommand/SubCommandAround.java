/*
 * Runs CommandAround as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandAround;

public class SubCommandAround extends SubCommandDelegate {

    public SubCommandAround() {
        super(new CommandAround());
    }
}
