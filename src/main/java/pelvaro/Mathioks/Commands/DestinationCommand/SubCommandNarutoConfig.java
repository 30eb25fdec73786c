/*
 * Runs CommandNarutoConfig as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandNarutoConfig;

public class SubCommandNarutoConfig extends SubCommandDelegate {

    public SubCommandNarutoConfig() {
        super(new CommandNarutoConfig());
    }
}
