package pelvaro.Mathioks.Weapons;

/**
 * Renderer for the standard katana model.
 */
public class DefaultKatanaRender extends DefaultKatanaObjRender {
    public DefaultKatanaRender() {
        // The .obj and .png share a base name here; both resolve under the "tm" domain and the
        // Katana models folder.
        super("katana_standard", "katana_standard");
    }
}
