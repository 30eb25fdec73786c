/*
 * Runs CommandStamina as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandStamina;

public class SubCommandStamina extends SubCommandDelegate {

    public SubCommandStamina() {
        super(new CommandStamina());
    }
}
