package pelvaro.Mathioks.Weapons;

/**
 * Katana renderer with its own model and texture, Katana7.obj and Katana7.png.
 */
public class Katana7Render extends DefaultKatanaObjRender {
    public Katana7Render() {
        // The model and the texture share one name here.
        super("Katana7", "Katana7");
    }
}
