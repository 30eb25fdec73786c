/*
 * Runs CommandKenjutsu as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandKenjutsu;

public class SubCommandKenjutsu extends SubCommandDelegate {

    public SubCommandKenjutsu() {
        super(new CommandKenjutsu());
    }
}
