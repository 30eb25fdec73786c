package pelvaro.Mathioks.Weapons;

/**
 * Katana renderer with its own model and texture, Katana5.obj and Katana5.png.
 */
public class Katana5Render extends DefaultKatanaObjRender {
    public Katana5Render() {
        // The model and the texture share one name here.
        super("Katana5", "Katana5");
    }
}
