package pelvaro.Mathioks.Weapons;

/**
 * The Gunbai OBJ model in the held views.
 */
public class GunbaiRender extends SwordObjRender {
    public GunbaiRender() {
        // Only the name is set here; the base class does the drawing.
        super("Gunbai");
    }
}
