/*
 * Adds no behaviour of its own, because the constructor defers entirely to
 * EntitySimpleGeninCommunity.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import net.minecraft.world.World;

/**
 * Genin Community variant.
 */
public class EntitySimpleGeninNarrator9207 extends EntitySimpleGeninCommunity {
    public EntitySimpleGeninNarrator9207(World world) {
        super(world);
    }
}
