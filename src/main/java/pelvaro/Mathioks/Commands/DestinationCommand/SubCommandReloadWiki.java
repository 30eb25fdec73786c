/*
 * Runs CommandReloadWiki as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandReloadWiki;

public class SubCommandReloadWiki extends SubCommandDelegate {

    public SubCommandReloadWiki() {
        super(new CommandReloadWiki());
    }
}
