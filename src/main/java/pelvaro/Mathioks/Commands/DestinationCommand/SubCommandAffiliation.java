/*
 * Runs CommandAffiliation as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandAffiliation;

public class SubCommandAffiliation extends SubCommandDelegate {

    public SubCommandAffiliation() {
        super(new CommandAffiliation());
    }
}
