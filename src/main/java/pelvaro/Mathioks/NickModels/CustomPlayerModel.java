package pelvaro.Mathioks.NickModels;

import net.minecraft.client.model.ModelBiped;

/**
 * A player model drawn part by part: pre() sets up, one hook per body part draws what hangs on
 * that part, and post() restores the state. The subclasses fill in the hooks.
 */
public abstract class CustomPlayerModel extends ModelBiped {

    public abstract void pre();

    /**
     * Must undo whatever pre() changed, so state set for this model does not leak into what is
     * drawn next.
     */
    public abstract void post();

    public abstract void partHead();

    public abstract void partBody();

    public abstract void partRightArm();

    public abstract void partLeftArm();

    public abstract void partRightLeg();

    public abstract void partLeftLeg();
}
