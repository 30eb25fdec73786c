package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import net.minecraft.world.World;

/**
 * Genin Community variant: Dosu
 */
public class EntitySimpleGeninDosu extends EntitySimpleGeninCommunity {
    /**
     * Always wears the Dosu skin, community skin 1, and carries its name.
     */
    public EntitySimpleGeninDosu(World world) {
        super(world);
        this.setTameSkin(1);
        this.func_94058_c("Dosu");
    }
}
