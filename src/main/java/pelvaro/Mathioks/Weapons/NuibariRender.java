package pelvaro.Mathioks.Weapons;

/**
 * The Nuibari OBJ model in the held views.
 */
public class NuibariRender extends SwordObjRender {
    public NuibariRender() {
        // Only the name is set here; the base class does the drawing.
        super("Nuibari");
    }
}
