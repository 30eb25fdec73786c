/*
 * Runs CommandByakugou as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandByakugou;

public class SubCommandByakugou extends SubCommandDelegate {

    public SubCommandByakugou() {
        super(new CommandByakugou());
    }
}
