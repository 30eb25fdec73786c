/*
 * Throwable egg that flies without gravity, stops dead at tick 20 and is removed at tick 1220.
 * Each tick while it exists, and only on the server, it applies a short potion effect to every mob
 * in a 40-block cube around it. In the same pass it drains chakra from every player in that cube.
 * All of this happens in the per-tick update, and only while it has a thrower. Impacts do nothing,
 * and the egg cannot be collided with or damaged.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EasterPandorasEggEntity extends EntityThrowable
{
    private double damage;
    private int explosionRadius = 3;
    private boolean hit;
    private boolean hit2 = false;
    /**
     * World-only constructor: damage stays 0 and the hit box is set to 1 by 1, which the
     * thrower-based constructor does not do.
     */
    public EasterPandorasEggEntity(World par1World)
    {
        super(par1World);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        func_70105_a(1.0F, 1.0F);
    }

    /**
     * Launches from the thrower through the parent constructor and keeps the given damage; the 1.0
     * factors leave the parent's launch motion unchanged.
     */
    public EasterPandorasEggEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.damage = damage;
    }

    /**
     * Zero gravity, so the egg travels in a straight line until its motion is cleared at tick 20.
     */
    protected float func_70185_h()
    {
        return 0.0F;
    }
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // 1220 ticks is about 61 seconds at 20 ticks per second, after which the egg is removed.
        if (field_70173_aa >= 1220)
        {
            func_70106_y();
        }
        // Clearing all three motion components here turns the egg into a stationary field for the
        // rest of its life.
        if (this.field_70173_aa == 20) {
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
        }
        // The box reaches 20 blocks each way from the egg and is queried every tick, on the client
        // too.
        List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 20, this.field_70163_u - 20, this.field_70161_v - 20, this.field_70165_t + 20, this.field_70163_u + 20, this.field_70161_v + 20));

        if (func_85052_h() != null)
        {
        	// A non-player thrower gives a null caster, which is what the effect helper then
        	// receives.
        	EntityPlayer caster = (func_85052_h() instanceof EntityPlayer ? (EntityPlayer)func_85052_h() : null);
        	for (int index = 0; index < list.size(); index++) {
        		// Client worlds skip every entry, so the effect and the chakra cost only ever
        		// happen on the server.
        		if (field_70170_p.field_72995_K) continue;
        		Entity entity = (Entity)list.get(index);
        		String user = this.func_85052_h().func_110124_au().toString();
        		if ((entity instanceof EntityLiving)) {
        			// Reapplied on every tick with a 30-tick duration and amplifier 1.
        			PotionEffectUtils.applyEffectWithPlayerCause(caster,(EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 1));
        		}


        		if ((entity instanceof EntityPlayer)) {
        			EntityPlayer player = (EntityPlayer)entity;
        			ExtendedPlayer props = ExtendedPlayer.get(player);
        			// Costs 2 chakra per tick for each player in the box, the thrower included.
        			props.consumeChakra(2);
        			if (entity.func_110124_au().toString().equals(user)) {
        			}
        		}
        	}
        }

    }

    /**
     * Returns false, so the egg does not block movement or other entities.
     */
    public boolean func_70067_L()
    {
        return false;
    }
    /**
     * Every damage source is refused.
     */
    public boolean func_70097_a(DamageSource damageSource, float amount)
    {
        return false;
    }

    /**
     * The empty impact handler means a hit on a block or entity neither stops nor removes the egg.
     */
    protected void func_70184_a(MovingObjectPosition movingObject)
    {
    }

    /**
     * Slot 10 holds the invulnerable flag as a byte starting at 0; the getter and setter below use
     * the same id, so all three must change together.
     */
    protected void func_70088_a()
    {
        field_70180_af.func_75682_a(10, (byte)0);
    }

    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable)
    {
    	this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }
}
