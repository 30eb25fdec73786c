/*
 * Runs CommandSkillPoints as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandSkillPoints;

public class SubCommandSkillPoints extends SubCommandDelegate {

    public SubCommandSkillPoints() {
        super(new CommandSkillPoints());
    }
}
