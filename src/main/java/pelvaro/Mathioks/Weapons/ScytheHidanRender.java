package pelvaro.Mathioks.Weapons;

/**
 * The ScytheHidan OBJ model in the held views.
 */
public class ScytheHidanRender extends SwordObjRender {
    public ScytheHidanRender() {
        // The name selects tm:models/swords/ScytheHidan.obj and ScytheHidan.png, so it must match
        // both file names.
        super("ScytheHidan");
    }
}
