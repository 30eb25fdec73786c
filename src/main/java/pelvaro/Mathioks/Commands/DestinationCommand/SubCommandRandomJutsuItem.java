/*
 * Runs CommandRandomJutsuItem as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandRandomJutsuItem;

public class SubCommandRandomJutsuItem extends SubCommandDelegate {

    public SubCommandRandomJutsuItem() {
        super(new CommandRandomJutsuItem());
    }
}
