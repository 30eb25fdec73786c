/*
 * Runs CommandLand as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandLand;

public class SubCommandLand extends SubCommandDelegate {

    public SubCommandLand() {
        super(new CommandLand());
    }
}
