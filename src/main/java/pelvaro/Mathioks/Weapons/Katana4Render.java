package pelvaro.Mathioks.Weapons;

/**
 * Katana renderer with its own model and texture, Katana4.obj and Katana4.png.
 */
public class Katana4Render extends DefaultKatanaObjRender {
    public Katana4Render() {
        // The model and the texture share one name here.
        super("Katana4", "Katana4");
    }
}
