package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Gives or takes the Truthseeking Orbs of an online player, the sender when no player is named.
 */
public class CommandTruthseekingOrbs extends CommandGiveTakeAbility {

    public CommandTruthseekingOrbs() {
        // Name, usage text and display name for CommandGiveTakeAbility; the flag itself is read
        // and written only through the two overrides below.
        super("truthseekingorbs", "/truthseekingorbs <give/take> [PLAYER]", "the Truthseeking Orbs");
    }

    @Override
    protected boolean hasAbility(ExtendedPlayer props) {
        return props.getTruthseekingOrbs();
    }

    @Override
    protected void setAbility(ExtendedPlayer props, boolean value) {
        props.setTruthseekingOrbs(value);
    }
}
