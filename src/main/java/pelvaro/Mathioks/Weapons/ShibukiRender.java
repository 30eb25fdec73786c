package pelvaro.Mathioks.Weapons;

/**
 * The Shibuki OBJ model in the held views.
 */
public class ShibukiRender extends SwordObjRender {
    public ShibukiRender() {
        // The name selects tm:models/swords/Shibuki.obj and Shibuki.png, so it must match both
        // file names.
        super("Shibuki");
    }
}
