/*
 * Runs CommandRelease as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandRelease;

public class SubCommandRelease extends SubCommandDelegate {

    public SubCommandRelease() {
        super(new CommandRelease());
    }
}
