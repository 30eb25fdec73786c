package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.JutsuAttack;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Village leader of the Mist: guards the nearest village against monsters and fights with Water Bullets.
 */
public class EntityMizukage extends EntityJutsuKage {

    /**
     * One JutsuAttack serves every Mizukage; EntityJutsuKage keeps the cooldowns per entity.
     */
    private static final JutsuAttack JUTSU = PredefinedJutsu.waterBullet(20);

    public EntityMizukage(World world) {
        super(world, JUTSU);
    }
}
