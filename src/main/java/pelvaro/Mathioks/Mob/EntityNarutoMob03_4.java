package pelvaro.Mathioks.Mob;

import net.minecraft.world.World;

/**
 * Reanimated Sakon: the Edo Tensei summon of that type, at its base health and speed.
 */
public class EntityNarutoMob03_4 extends EntityEdoTensei {

    public EntityNarutoMob03_4(World world) {
        // Without a given damage, 10 is used.
        this(world, 10.0F);
    }

    public EntityNarutoMob03_4(World world, float damage) {
        // Every reanimation class passes the same arguments; only the type id differs.
        super(world, EdoTenseiType.SAKON.id, damage, 1500.0D, damage, 0.3D, MODE_DEFENSIVE);
    }
}
