package pelvaro.Mathioks.Weapons;

/**
 * The Kiba OBJ model in the held views.
 */
public class KibaRender extends SwordObjRender {
    public KibaRender() {
        // Only the name is set here; the base class does the drawing.
        super("Kiba");
    }
}
