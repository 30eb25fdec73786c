package pelvaro.Mathioks.Weapons;

/**
 * The shared katana mesh with the Silver texture.
 */
public class KatanaSilverRender extends KatanaObjRender {
    public KatanaSilverRender() {
        // Only the texture name differs; the mesh is shared.
        super("Silver");
    }
}
