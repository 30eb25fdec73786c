package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Gives, sets or takes EXP of an online player, the sender when no player is named.
 */
public class CommandEXP extends CommandPointAmount {

    public CommandEXP() {
        super("exp", "/exp <give/set/take> <AMOUNT> [PLAYER]", "EXP");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        // This command reads and writes chakra experience, so /exp changes that value.
        return props.getChakraExperience();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setChakraExperience(value);
    }
}
