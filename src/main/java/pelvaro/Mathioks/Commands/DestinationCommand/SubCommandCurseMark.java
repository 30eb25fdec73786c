/*
 * Runs CommandCurseMark as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandCurseMark;

public class SubCommandCurseMark extends SubCommandDelegate {

    public SubCommandCurseMark() {
        super(new CommandCurseMark());
    }
}
