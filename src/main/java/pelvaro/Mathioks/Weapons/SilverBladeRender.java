package pelvaro.Mathioks.Weapons;

/**
 * Draws SilverBladeModel in the two held views; inventory and dropped items keep the item icon.
 */
public class SilverBladeRender extends SwordBoxRender {
    public SilverBladeRender() {
        // SilverBlade picks the texture file; this one model instance serves every frame of this
        // renderer.
        super("SilverBlade", new SilverBladeModel());
    }
}
