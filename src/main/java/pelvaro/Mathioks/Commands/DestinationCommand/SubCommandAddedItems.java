/*
 * Runs CommandAddedItems as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandAddedItems;

public class SubCommandAddedItems extends SubCommandDelegate {

    public SubCommandAddedItems() {
        super(new CommandAddedItems());
    }
}
