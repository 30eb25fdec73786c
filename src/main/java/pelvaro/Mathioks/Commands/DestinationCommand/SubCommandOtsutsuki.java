/*
 * Runs CommandOtsutsuki as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandOtsutsuki;

public class SubCommandOtsutsuki extends SubCommandDelegate {

    public SubCommandOtsutsuki() {
        super(new CommandOtsutsuki());
    }
}
