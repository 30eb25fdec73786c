/*
 * Defines a genin-type ninja mob whose stats, weapons, jutsu, drop and skin count all come from
 * one NinjaMobConfig given to ConfigurableNinjaMob.
 */
package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.init.Items;
import net.minecraft.world.World;

public class EntitySimpleGenin extends ConfigurableNinjaMob {

    /**
     * Built once when the class loads and shared by every EntitySimpleGenin, so editing a value
     * here changes all of them. Builder values are passed as written, and build() must end the
     * chain.
     */
    private static final NinjaMobConfig CONFIG = new NinjaMobConfig.Builder()
            .health(30.0D)
            .meleeDamage(2.0D)
            .movementSpeed(0.4D)
            .addWeapon(Items.field_151031_f, 1)
            .addWeapon(AddedItems.TantoStoneItem, 1)
            .addWeapon(AddedItems.kunai, 1)
            .addJutsu(PredefinedJutsu.earthSpear(5))
            .addDrop(AddedItems.EarthScroll, 0.1f, 1, 1)
            .skinVariants(5)
            .build();

    public EntitySimpleGenin(World world) {
        // No per-instance setup follows, so every genin starts from the same CONFIG.
        super(world, CONFIG);
    }
}
