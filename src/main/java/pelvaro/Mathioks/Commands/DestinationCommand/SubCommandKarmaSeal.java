/*
 * Runs CommandKarmaSeal as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandKarmaSeal;

public class SubCommandKarmaSeal extends SubCommandDelegate {

    public SubCommandKarmaSeal() {
        super(new CommandKarmaSeal());
    }
}
