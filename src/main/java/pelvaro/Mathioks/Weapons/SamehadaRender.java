package pelvaro.Mathioks.Weapons;

/**
 * The Samehada OBJ model in the held views.
 */
public class SamehadaRender extends SwordObjRender {
    public SamehadaRender() {
        // The name selects tm:models/swords/Samehada.obj and Samehada.png, so it must match both
        // file names.
        super("Samehada");
    }
}
