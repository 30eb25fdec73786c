package pelvaro.Mathioks.item;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A senbon of Chidori lightning: it carries the jutsu's damage, numbs what it hits with slowness
 * and leaves nothing to pick up.
 */
public class ChidoriSenbonEntity extends SenbonEntity {

    /**
     * Fixed speed, because the three-argument constructor takes a damage in place of a velocity.
     */
    private static final float THROW_VELOCITY = 2.0F;

    public ChidoriSenbonEntity(World world) {
        super(world);
        configure();
    }

    public ChidoriSenbonEntity(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower, THROW_VELOCITY);
        configure();
        // SenbonEntity's constructor has already set 1.5 damage; this replaces it.
        setDamage(damage);
    }

    /**
     * A stuck lightning needle fades after 40 ticks.
     */
    private void configure() {
        this.pickupAllowed = false;
        this.creativePickupBypass = false;
        this.stuckLifeTicks = 40;
    }

    @Override
    protected void onEntityHit(MovingObjectPosition impact, EntityLivingBase target, boolean dealtDamage) {
        // Only hits that dealt damage numb; a hit that did none applies nothing.
        if (!this.field_70170_p.field_72995_K && dealtDamage && target != null) {
            // A thrower that is not a player gives a null caster.
            EntityPlayer caster = this.shootingEntity instanceof EntityPlayer ? (EntityPlayer) this.shootingEntity : null;
            // Slowness III for 3 seconds: the lightning numbs the target.
            PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 2));
        }
    }

    @Override
    public ItemStack getPickupItem() {
        // Null in place of a senbon, so no pickup can hand out an item.
        return null;
    }
}
