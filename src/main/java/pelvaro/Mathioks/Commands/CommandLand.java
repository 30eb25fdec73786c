package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the land of an online player, the sender when no player is named, by name or id.
 */
public class CommandLand extends CommandNamedValue {

    public CommandLand() {
        // Ten names give ids 0-9, as the usage says. Reordering them changes which stored id each
        // name means.
        super("land", "/land <LAND|0-9> [PLAYER]", "land",
            "None", "Earth", "Fire", "Iron", "Lightning", "Sky",
            "Snow", "Sound", "Water", "Wind");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getLand();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setLand(value);
    }
}
