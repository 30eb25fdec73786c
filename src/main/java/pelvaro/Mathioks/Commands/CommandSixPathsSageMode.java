package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Gives or takes the Sage Of Six Paths Mode of an online player, the sender when no player is named.
 */
public class CommandSixPathsSageMode extends CommandGiveTakeAbility {

    public CommandSixPathsSageMode() {
        // The last argument is put into the replies, e.g. "Gave the Sage Of Six Paths Mode to
        // <player>."
        super("sixpathssagemode", "/sixpathssagemode <give/take> [PLAYER]", "the Sage Of Six Paths Mode");
    }

    @Override
    protected boolean hasAbility(ExtendedPlayer props) {
        return props.getSixPathsSage();
    }

    @Override
    protected void setAbility(ExtendedPlayer props, boolean value) {
        props.setSixPathsSage(value);
    }
}
