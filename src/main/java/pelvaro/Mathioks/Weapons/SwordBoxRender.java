package pelvaro.Mathioks.Weapons;

import net.minecraft.client.model.ModelBase;

/**
 * Draws a weapon's box model with tm:models/swords/<name>.png in the two held views; inventory and
 * dropped items keep the item icon.
 */
public class SwordBoxRender extends HeldSwordRender {

    /**
     * One model instance per renderer, reused for every held stack of this weapon.
     */
    private final ModelBase model;

    /**
     * The name only picks the texture path; model must not be null, since drawModel calls it
     * unguarded.
     */
    public SwordBoxRender(String name, ModelBase model) {
        super(name);
        this.model = model;
    }

    @Override
    protected void drawModel() {
        // Box models are drawn at 1/16 of a block per unit; the entity argument is not used.
        model.func_78088_a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
    }
}
