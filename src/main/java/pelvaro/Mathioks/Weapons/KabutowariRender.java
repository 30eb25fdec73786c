package pelvaro.Mathioks.Weapons;

/**
 * Draws KabutowariModel in the two held views; inventory and dropped items keep the item icon.
 */
public class KabutowariRender extends SwordBoxRender {
    public KabutowariRender() {
        // Only the name and model are set here; the base class draws.
        super("Kabutowari", new KabutowariModel());
    }
}
