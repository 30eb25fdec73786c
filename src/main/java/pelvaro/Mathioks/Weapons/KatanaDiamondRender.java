package pelvaro.Mathioks.Weapons;

/**
 * The shared katana mesh with the Diamond texture.
 */
public class KatanaDiamondRender extends KatanaObjRender {
    public KatanaDiamondRender() {
        // Only the texture name differs; the mesh is shared.
        super("Diamond");
    }
}
