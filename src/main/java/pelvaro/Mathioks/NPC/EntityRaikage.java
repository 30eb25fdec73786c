package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.JutsuAttack;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Village leader of the Cloud: guards the nearest village against monsters and fights with Lightning Balls.
 */
public class EntityRaikage extends EntityJutsuKage {

    /**
     * One JutsuAttack serves every Raikage; EntityJutsuKage keeps the cooldowns per entity.
     */
    private static final JutsuAttack JUTSU = PredefinedJutsu.lightningBall(20);

    public EntityRaikage(World world) {
        super(world, JUTSU);
    }
}
