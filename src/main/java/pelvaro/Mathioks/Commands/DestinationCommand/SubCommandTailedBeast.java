/*
 * Runs CommandTailedBeast as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandTailedBeast;

public class SubCommandTailedBeast extends SubCommandDelegate {

    public SubCommandTailedBeast() {
        super(new CommandTailedBeast());
    }
}
