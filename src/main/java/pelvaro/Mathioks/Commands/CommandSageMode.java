package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the sage mode (sage version) of an online player, the sender when no player is named, by
 * name or id.
 */
public class CommandSageMode extends CommandNamedValue {

    public CommandSageMode() {
        // Seven names give ids 0-6, matching the usage. Their order fixes each stored id.
        super("sagemode", "/sagemode <SAGEMODE|0-6> [PLAYER]", "sage mode",
            "None", "Snake", "JiraiyaToad", "Slug", "NarutoToad", "Dragon", "PerryThePlatypus");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getSageVersion();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setSageVersion(value);
    }
}
