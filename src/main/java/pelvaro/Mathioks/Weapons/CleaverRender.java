package pelvaro.Mathioks.Weapons;

/**
 * The Cleaver OBJ model in the held views.
 */
public class CleaverRender extends SwordObjRender {
    public CleaverRender() {
        // Only the name is set here; the base class does the drawing.
        super("Cleaver");
    }
}
