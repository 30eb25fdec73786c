/*
 * Runs CommandEXP as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandEXP;

public class SubCommandEXP extends SubCommandDelegate {

    public SubCommandEXP() {
        super(new CommandEXP());
    }
}
