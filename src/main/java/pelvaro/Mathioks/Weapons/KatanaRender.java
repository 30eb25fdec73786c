package pelvaro.Mathioks.Weapons;

/**
 * The shared katana mesh with the Iron texture.
 */
public class KatanaRender extends KatanaObjRender {
    public KatanaRender() {
        // Only the texture name differs; the mesh is shared.
        super("Iron");
    }
}
