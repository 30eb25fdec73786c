package pelvaro.Mathioks.Weapons;

/**
 * Katana renderer with its own model and texture, SNDKatana.obj and SNDKatana.png.
 */
public class SNDKatanaRender extends DefaultKatanaObjRender {
    /**
     * SNDKatana names both the model and the texture, so renaming either file means changing the
     * matching argument here.
     */
    public SNDKatanaRender() {
        super("SNDKatana", "SNDKatana");
    }
}
