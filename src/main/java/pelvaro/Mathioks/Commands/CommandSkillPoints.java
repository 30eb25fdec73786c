package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Gives, sets or takes Skill Points of an online player, the sender when no player is named.
 */
public class CommandSkillPoints extends CommandPointAmount {

    public CommandSkillPoints() {
        // The last argument labels the reply, as in "Updated <player>'s Skill Points: 2 -> 0".
        super("skillpoints", "/skillpoints <give/set/take> <AMOUNT> [PLAYER]", "Skill Points");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getSkillPoints();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setSkillPoints(value);
    }
}
