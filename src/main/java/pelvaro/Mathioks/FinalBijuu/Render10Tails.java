package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuuRender;

import net.minecraft.client.model.ModelBase;

/**
 * Draws the beast with textures/entity/10Tails.png, as the configurable bijuu renderer does.
 */
public class Render10Tails extends ConfigurableBijuuRender {

    public Render10Tails(ModelBase model, float shadowSize) {
        // The name is the texture file's name and must keep its exact spelling.
        super(model, shadowSize, "10Tails");
    }
}
