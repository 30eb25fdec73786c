/*
 * A falling throwable that applies a potion effect to any living entity it hits, through
 * PotionEffectUtils.applyEffectWithPlayerCause, and credits the thrower when the thrower is a
 * player.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityWaterPrisonJutsu2 extends EntityThrowable
{
    private boolean Water;

    public EntityWaterPrisonJutsu2(World Par1World)
    {
        super(Par1World);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public EntityWaterPrisonJutsu2(World Par4World, EntityLivingBase Par5EntityLivingBase)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public EntityWaterPrisonJutsu2(World Par6World, double Par7double, double Par8double, double Par9double)
    {
        super(Par6World, Par7double, Par8double, Par9double);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    /**
     * Gets how fast it should be falling
     */
    protected float func_70185_h()
    {
        // This returns 1.0F where every other projectile in these files returns 0.0F, so it is the
        // only one of them that drops as it flies.
        return 1.0F;
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
    {
        // The caster is resolved before the entity check. When the thrower is absent or is not an
        // EntityPlayer, the caster is null and is still passed to the utility.
        EntityPlayer caster = func_85052_h() instanceof EntityPlayer ? (EntityPlayer)func_85052_h() : null;
        if (Par1MovingObjectPosition.field_72308_g != null && Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
        {
            // The effect lasts 300 ticks with amplifier 100, for potion id
            // Potion.field_76421_d.field_76415_H. Block hits and non-living entities get nothing.
            PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)Par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 300, 100));
        }
    }
}
