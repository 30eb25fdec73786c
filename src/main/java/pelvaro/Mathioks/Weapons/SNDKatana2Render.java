package pelvaro.Mathioks.Weapons;

/**
 * Katana renderer with its own model and texture, SNDKatana2.obj and SNDKatana2.png.
 */
public class SNDKatana2Render extends DefaultKatanaObjRender {
    /**
     * SNDKatana2 names both the model and the texture, so renaming either file means changing the
     * matching argument here.
     */
    public SNDKatana2Render() {
        super("SNDKatana2", "SNDKatana2");
    }
}
