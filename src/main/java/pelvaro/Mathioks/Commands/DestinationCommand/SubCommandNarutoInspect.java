/*
 * Runs CommandNarutoInspect as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandNarutoInspect;

public class SubCommandNarutoInspect extends SubCommandDelegate {

    public SubCommandNarutoInspect() {
        super(new CommandNarutoInspect());
    }
}
