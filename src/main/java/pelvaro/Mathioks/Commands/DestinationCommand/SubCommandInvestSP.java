/*
 * Runs CommandInvestSP as a subcommand, through one instance made at construction.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import pelvaro.Mathioks.Commands.CommandInvestSP;

public class SubCommandInvestSP extends SubCommandDelegate {

    public SubCommandInvestSP() {
        super(new CommandInvestSP());
    }
}
