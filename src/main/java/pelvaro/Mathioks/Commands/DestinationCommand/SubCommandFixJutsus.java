/*
 * Runs CommandFixJutsus as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandFixJutsus;

public class SubCommandFixJutsus extends SubCommandDelegate {

    public SubCommandFixJutsus() {
        super(new CommandFixJutsus());
    }
}
