/*
 * Runs CommandAddSword as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandAddSword;

public class SubCommandAddSword extends SubCommandDelegate {

    public SubCommandAddSword() {
        super(new CommandAddSword());
    }
}
