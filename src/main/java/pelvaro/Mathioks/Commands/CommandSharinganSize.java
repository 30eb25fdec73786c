package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the Sharingan size of an online player, the sender when no player is named: 0 none,
 * 1-3 tomoe, 4 Mangekyou, 5 Eternal Mangekyou, 6 Rinnegan, 7 Rinne-Sharingan.
 */
public class CommandSharinganSize extends CommandStage {

    public CommandSharinganSize() {
        // 7 is the highest accepted size, so the eight values 0-7 are both checked and suggested.
        super("sharingansize", "/sharingansize <0-7> [PLAYER]", "Sharingan size", 7);
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getSharinganSize();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setSharinganSize(value);
    }
}
