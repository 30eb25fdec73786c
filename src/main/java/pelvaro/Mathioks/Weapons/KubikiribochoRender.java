package pelvaro.Mathioks.Weapons;

/**
 * The Kubikiribocho OBJ model in the held views.
 */
public class KubikiribochoRender extends SwordObjRender {
    public KubikiribochoRender() {
        // Only the name is set here; the base class does the drawing.
        super("Kubikiribocho");
    }
}
