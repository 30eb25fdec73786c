package pelvaro.Mathioks.Weapons;

/**
 * The shared katana mesh with the Gold texture.
 */
public class KatanaGoldRender extends KatanaObjRender {
    public KatanaGoldRender() {
        // Only the texture name differs; the mesh is shared.
        super("Gold");
    }
}
