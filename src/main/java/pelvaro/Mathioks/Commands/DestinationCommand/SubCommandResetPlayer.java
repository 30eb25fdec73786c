/*
 * Runs CommandResetPlayer as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandResetPlayer;

public class SubCommandResetPlayer extends SubCommandDelegate {

    public SubCommandResetPlayer() {
        super(new CommandResetPlayer());
    }
}
