/*
 * Runs CommandChakraFruit as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandChakraFruit;

public class SubCommandChakraFruit extends SubCommandDelegate {

    public SubCommandChakraFruit() {
        super(new CommandChakraFruit());
    }
}
