/*
 * Runs CommandDojutsu as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandDojutsu;

public class SubCommandDojutsu extends SubCommandDelegate {

    public SubCommandDojutsu() {
        super(new CommandDojutsu());
    }
}
