package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Gives, sets or takes Reset Points of an online player, the sender when no player is named.
 */
public class CommandResetPoints extends CommandPointAmount {

    public CommandResetPoints() {
        // The last argument labels the reply, as in "Updated <player>'s Reset Points: 3 -> 5".
        super("resetpoints", "/resetpoints <give/set/take> <AMOUNT> [PLAYER]", "Reset Points");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getResetPoints();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setResetPoints(value);
    }
}
