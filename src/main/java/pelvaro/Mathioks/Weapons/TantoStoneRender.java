package pelvaro.Mathioks.Weapons;

/**
 * The TantoStone OBJ model in the held views.
 */
public class TantoStoneRender extends SwordObjRender {
    public TantoStoneRender() {
        // The name selects tm:models/swords/TantoStone.obj and TantoStone.png, so it must match
        // both file names.
        super("TantoStone");
    }
}
