/*
 * Runs CommandSusanoo as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSusanoo;

public class SubCommandSusanoo extends SubCommandDelegate {

    public SubCommandSusanoo() {
        super(new CommandSusanoo());
    }
}
