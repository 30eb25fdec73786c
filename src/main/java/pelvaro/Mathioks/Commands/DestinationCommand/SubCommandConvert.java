/*
 * Runs CommandConvert as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandConvert;

public class SubCommandConvert extends SubCommandDelegate {

    public SubCommandConvert() {
        super(new CommandConvert());
    }
}
