package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * Sets the affiliation of an online player, the sender when no player is named, by name or id.
 */
public class CommandAffiliation extends CommandNamedValue {

    public CommandAffiliation() {
        // The usage range 0-24 matches these 25 names; adding a name means widening the usage
        // text.
        super("affiliation", "/affiliation <AFFILIATION|0-24> [PLAYER]", "affiliation",
            "None", "Akatsuki", "Amegakure", "Getsugakure", "Hoshigakure",
            "Ishigakure", "Iwa", "Jomae", "Kiri", "Konoha", "Kumo",
            "Kusagakure", "Nadeshiko", "Otogakure", "RyuchiCave", "Shimogakure",
            "Suna", "Takigakure", "Takumi", "Tanigakure", "MountMyoboku",
            "Yugagakure", "Yukigakure", "Yumegakure", "Shikotsu");
    }

    @Override
    protected int getValue(ExtendedPlayer props) {
        return props.getAffiliation();
    }

    @Override
    protected void setValue(ExtendedPlayer props, int value) {
        props.setAffiliation(value);
    }
}
