/*
 * Runs CommandSharinganSize as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSharinganSize;

public class SubCommandSharinganSize extends SubCommandDelegate {

    public SubCommandSharinganSize() {
        super(new CommandSharinganSize());
    }
}
