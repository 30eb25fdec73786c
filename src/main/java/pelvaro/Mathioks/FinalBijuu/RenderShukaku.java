package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuuRender;

import net.minecraft.client.model.ModelBase;

/**
 * Draws the beast with textures/entity/Shukaku.png, as the configurable bijuu renderer does.
 */
public class RenderShukaku extends ConfigurableBijuuRender {

    public RenderShukaku(ModelBase model, float shadowSize) {
        // The name is the texture file's name and must keep its exact spelling.
        super(model, shadowSize, "Shukaku");
    }
}
