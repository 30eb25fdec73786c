package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the tailed beast chakra mode of an online player, the sender when no player is named,
 * by beast name or id.
 */
public class CommandTBCM extends CommandNamedValue {

    public CommandTBCM() {
        // Eleven names give ids 0-10. The list is the same as the tailed beast command's, so an id
        // names the same beast in both.
        super("tbcm", "/tbcm <BEAST|0-10> [PLAYER]", "tailed beast chakra mode",
            "None", "Shukaku", "Matatabi", "Isobu", "Songoku", "Kokuo", "Saiken",
            "Chomei", "Gyuki", "Kurama", "Juubi");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getTbChakraMode();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setTbChakraMode(value);
    }
}
