/*
 * A thrown projectile that triples its starting velocity, counts a timer down in func_70030_z and
 * removes itself when the timer is exhausted. On impact it damages the hit entity by the stored
 * amount and applies two potion effects, caused by the thrower when that is a player. A player
 * target also receives three GenjutsuManager.inflict calls, each with its own NBT tag: a bat
 * ILLUSION_SPAWN, a HIDE_ENTITIES and a dark VIGNETTE. After that, the projectile calls
 * func_70106_y when field_72995_K is false.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityKuramaGenjutsu1 extends EntityThrowable
{
    /**
     * Only the (World, EntityPlayer, double) constructor sets this field. Entities built by the
     * other two constructors keep 0.0, so their impacts pass 0 as damage.
     */
    private double damage;

	/**
	 * Public countdown that func_70030_z reads, decrements and resets. Every constructor starts it
	 * at 20.
	 */
	public int ticks;

    @SuppressWarnings("deprecation")
	public EntityKuramaGenjutsu1(World par1World)
    {
        super(par1World);
        // Scales each velocity component left by the superclass constructor by three. For example,
        // 0.5 becomes 1.5, so the direction stays the same and only the speed changes.
        this.field_70159_w *= 3.000000;
        this.field_70181_x *= 3.000000;
        this.field_70179_y *= 3.000000;
        this.ticks = 20;
    }


    public EntityKuramaGenjutsu1(World world, EntityPlayer player, double damage)
    {
        super(world, player);
        this.field_70159_w *= 3.000000;
        this.field_70181_x *= 3.000000;
        this.field_70179_y *= 3.000000;
        this.ticks = 20;
    	this.damage = damage;
    }


    public EntityKuramaGenjutsu1(World par1World, double par2, double par4, double par6)
    {
        super(par1World, par2, par4, par6);
        this.field_70159_w *= 3.000000;
        this.field_70181_x *= 3.000000;
        this.field_70179_y *= 3.000000;
        this.ticks = 20;
    }

    @Override
    public void func_70030_z()

    {
        // Starting from 20, calls one through twenty bring ticks down to 0. The twenty-first call
        // then finds 0, resets ticks to 20 and calls func_70106_y.
        if (this.ticks <= 0) {
            this.ticks = 20;
            this.func_70106_y();
        }
        else {
            --this.ticks;
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Any hit entity, living or not, takes the stored damage cast to float. An impact with no
        // entity skips straight to the living-entity check.
        if (mop.field_72308_g != null) {
            mop.field_72308_g.func_70097_a(
                    DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
        }

        if (mop.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase hit = (EntityLivingBase) mop.field_72308_g;
            // caster is null whenever func_85052_h() is not an EntityPlayer, and it is passed to
            // applyEffectWithPlayerCause as is.
            EntityPlayer caster  = (func_85052_h() instanceof EntityPlayer) ? (EntityPlayer) func_85052_h() : null;

            // The PotionEffect arguments are id, duration and amplifier: 150 with amplifier 10
            // here, and 50 with amplifier 10 for the second effect.
            PotionEffectUtils.applyEffectWithPlayerCause(caster, hit,
                new PotionEffect(Potion.field_76437_t.field_76415_H, 150, 10));
            PotionEffectUtils.applyEffectWithPlayerCause(caster, hit,
                new PotionEffect(Potion.field_76440_q.field_76415_H,  50, 10));

            // Living targets that are not players get only the two potion effects above. Each of
            // the three inflict calls below passes 8 * 20 = 160, then 0 and 75, then its own tag.
            if (hit instanceof EntityPlayer) {
                EntityPlayer target = (EntityPlayer) hit;
                // Illusory bats around the target
                NBTTagCompound swarm = new NBTTagCompound();
                swarm.func_74778_a("entityId", "Bat");
                swarm.func_74768_a("count", 16);
                swarm.func_74780_a("radius", 5.0D);
                swarm.func_74757_a("followTarget", true);
                GenjutsuManager.inflict(
                        func_85052_h(), target,
                        GenjutsuType.ILLUSION_SPAWN,
                        8 * 20, 0,
                        75,
                        swarm);

                // Hide mobs only
                NBTTagCompound hide = new NBTTagCompound();
                hide.func_74757_a("hidePlayers", false);
                hide.func_74757_a("hideMobs",    true);
                hide.func_74757_a("hideSelf",    false);
                GenjutsuManager.inflict(
                        func_85052_h(), target,
                        GenjutsuType.HIDE_ENTITIES, 8 * 20, 0, 75, hide);

                //a heavy blackout vignette for a few seconds
                NBTTagCompound dark = new NBTTagCompound();
                // The vignette color is a near-black 0.05 in each channel at intensity 0.80.
                // pulseHz 0 and fadeTicks 20 are stored as they stand.
                dark.func_74776_a("r", 0.05f);
                dark.func_74776_a("g", 0.05f);
                dark.func_74776_a("b", 0.05f);
                dark.func_74776_a("intensity", 0.80f);
                dark.func_74776_a("pulseHz", 0.00f);
                dark.func_74768_a("fadeTicks", 20);
                GenjutsuManager.inflict(func_85052_h(), target, GenjutsuType.VIGNETTE, 8 * 20, 0, 75, dark);
            }
        }

        // The damage and effect code above runs whatever field_72995_K is. Only the func_70106_y
        // call is limited to the false case, and it comes after the hit has been handled.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    @Override
    protected float func_70185_h()
    {
        return 0.001F;
    }

    @Override
	public void func_70071_h_(){
       super.func_70071_h_();
	}
    
}
