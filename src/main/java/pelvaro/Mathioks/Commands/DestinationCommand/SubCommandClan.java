/*
 * Runs CommandClan as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandClan;

public class SubCommandClan extends SubCommandDelegate {

    public SubCommandClan() {
        super(new CommandClan());
    }
}
