package pelvaro.Mathioks.Weapons;

/**
 * Katana renderer with its own model and texture, Katana2.obj and Katana2.png.
 */
public class Katana2Render extends DefaultKatanaObjRender {
    public Katana2Render() {
        // The model and the texture share one name here.
        super("Katana2", "Katana2");
    }
}
