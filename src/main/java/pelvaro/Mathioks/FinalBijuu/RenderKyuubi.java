package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuuRender;

import net.minecraft.client.model.ModelBase;

/**
 * Draws the beast with textures/entity/Kurama.png, as the configurable bijuu renderer does.
 */
public class RenderKyuubi extends ConfigurableBijuuRender {

    public RenderKyuubi(ModelBase model, float shadowSize) {
        // The texture is named Kurama, not Kyuubi, so the class name differs from it.
        super(model, shadowSize, "Kurama");
    }
}
