package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets how many of the Eight Gates an online player, the sender when no player is named, has
 * unlocked.
 */
public class CommandEightGates extends CommandStage {

    public CommandEightGates() {
        // 8 is passed as the top value, matching the 0-8 in the usage text and the eight gates.
        super("eightgates", "/eightgates <0-8> [PLAYER]", "unlocked gates", 8);
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getEightGatesUnlocked();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setEightGatesUnlocked(value);
    }
}
