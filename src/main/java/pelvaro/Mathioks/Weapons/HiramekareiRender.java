package pelvaro.Mathioks.Weapons;

/**
 * Draws HiramekareiModel in the two held views; inventory and dropped items keep the item icon.
 */
public class HiramekareiRender extends SwordBoxRender {
    public HiramekareiRender() {
        // Only the name and model are set here; the base class draws.
        super("Hiramekarei", new HiramekareiModel());
    }
}
