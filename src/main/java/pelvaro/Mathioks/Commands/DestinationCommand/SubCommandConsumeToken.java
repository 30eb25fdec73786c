/*
 * Runs CommandConsumeToken as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandConsumeToken;

public class SubCommandConsumeToken extends SubCommandDelegate {

    public SubCommandConsumeToken() {
        super(new CommandConsumeToken());
    }
}
