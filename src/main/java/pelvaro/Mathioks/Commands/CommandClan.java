package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the clan of an online player, the sender when no player is named, by name or id.
 */
public class CommandClan extends CommandNamedValue {

    public CommandClan() {
        // The usage range 0-22 matches these 23 names; adding a name means widening the usage
        // text.
        super("clan", "/clan <CLAN|0-22> [PLAYER]", "clan",
            "None", "Uchiha", "Uzumaki", "Aburame", "Hatake", "Hozuki", "Hyuga",
            "Iburi", "Inuzuka", "Jugo", "Kaguya", "Kurama", "Tsuchigumo",
            "Nara", "Sarutobi", "Fuma", "Senju", "Yuki", "Yamanaka",
            "Lee", "Chinoike", "Namikaze", "Shirogane");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getClan();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setClan(value);
    }
}
