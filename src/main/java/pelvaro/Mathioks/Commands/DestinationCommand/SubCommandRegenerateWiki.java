/*
 * Runs CommandRegenerateWiki as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandRegenerateWiki;

public class SubCommandRegenerateWiki extends SubCommandDelegate {

    public SubCommandRegenerateWiki() {
        super(new CommandRegenerateWiki());
    }
}
