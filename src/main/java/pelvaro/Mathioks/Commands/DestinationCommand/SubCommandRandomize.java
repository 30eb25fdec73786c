/*
 * Runs CommandRandomize as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandRandomize;

public class SubCommandRandomize extends SubCommandDelegate {

    public SubCommandRandomize() {
        super(new CommandRandomize());
    }
}
