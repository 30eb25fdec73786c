package pelvaro.Mathioks.Weapons;

/**
 * Draws LightningBladeModel in the two held views; inventory and dropped items keep the item icon.
 */
public class LightningBladeRender extends SwordBoxRender {
    public LightningBladeRender() {
        // Only the name and model are set here; the base class draws.
        super("LightningBlade", new LightningBladeModel());
    }
}
