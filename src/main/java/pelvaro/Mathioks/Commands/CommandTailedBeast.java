package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the tailed beast (bijuu kind) of an online player, the sender when no player is named, by
 * name or id.
 */
public class CommandTailedBeast extends CommandNamedValue {

    public CommandTailedBeast() {
        super("tailedbeast", "/tailedbeast <BEAST|0-10> [PLAYER]", "tailed beast",
            "None", "Shukaku", "Matatabi", "Isobu", "Songoku", "Kokuo", "Saiken",
            "Chomei", "Gyuki", "Kurama", "Juubi");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getBijuuKind();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        // Unlike the chakra mode setter, this setter takes a side, and here it is always the
        // server.
        props.setBijuuKind(value, Side.SERVER);
    }
}
