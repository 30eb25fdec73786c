package pelvaro.Mathioks.Weapons;

/**
 * The shared katana mesh with the Emerald texture.
 */
public class KatanaEmeraldRender extends KatanaObjRender {
    public KatanaEmeraldRender() {
        // Only the texture name differs; the mesh is shared.
        super("Emerald");
    }
}
