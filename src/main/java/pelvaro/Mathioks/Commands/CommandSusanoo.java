package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the highest Susano'o stage an online player, the sender when no player is named, has
 * unlocked (0 none, 5 perfect).
 */
public class CommandSusanoo extends CommandStage {

    public CommandSusanoo() {
        // 5 is the top stage, and the base class accepts 0-5 inclusive.
        super("susanoo", "/susanoo <0-5> [PLAYER]", "Susano'o stage", 5);
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getSusanoSize();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setSusanoSize(value);
    }
}
