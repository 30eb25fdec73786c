package pelvaro.Mathioks.Weapons;

/**
 * The shared katana mesh with the Wood texture.
 */
public class WoodKatanaRender extends KatanaObjRender {
    public WoodKatanaRender() {
        // Only the texture differs between katanas of this kind; Wood picks it, and the mesh is
        // shared.
        super("Wood");
    }
}
