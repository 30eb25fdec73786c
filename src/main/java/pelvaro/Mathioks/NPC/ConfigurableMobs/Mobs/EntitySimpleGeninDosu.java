package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import net.minecraft.world.World;

/**
 * Genin Community variant: Dosu
 */
public class EntitySimpleGeninDosu extends EntitySimpleGeninCommunity {
    /**
     * Adds nothing to EntitySimpleGeninCommunity; the skin and name still come from getTameSkin.
     */
    public EntitySimpleGeninDosu(World world) {
        super(world);
    }
}
