/*
 * Runs CommandMangekyouPattern as a subcommand, through one instance made when this subcommand is
 * constructed.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandMangekyouPattern;

public class SubCommandMangekyouPattern extends SubCommandDelegate {

    public SubCommandMangekyouPattern() {
        super(new CommandMangekyouPattern());
    }
}
