/*
 * Runs CommandEightGates as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandEightGates;

public class SubCommandEightGates extends SubCommandDelegate {

    public SubCommandEightGates() {
        super(new CommandEightGates());
    }
}
