package pelvaro.Mathioks.Weapons;

/**
 * The Tanto OBJ model in the held views.
 */
public class TantoRender extends SwordObjRender {
    public TantoRender() {
        // The name selects tm:models/swords/Tanto.obj and Tanto.png, so it must match both file
        // names.
        super("Tanto");
    }
}
