/*
 * A slow, small thrown projectile that latches onto the first living entity it strikes other than
 * its thrower and stays on that victim for 120 updates before detonating. While latched, on the
 * server, each update renews two 11-update effects on both victim and caster and counts down to
 * detonation with chat messages to a player caster. At detonation it sums the caster's stats and
 * compares them with the victim's, or with a fixed 80 for a non-player victim. Within 30 below,
 * the victim takes the stored damage; further below, an explosion goes off at the mandala instead.
 * Crit particles appear every update regardless, and the entity removes itself after 170 updates.
 */
package pelvaro.Mathioks.Kinjutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityCurseMandala extends EntityThrowable
{
    /**
     * Set by the thrower constructor; the other two constructors leave it at 0.
     */
    private double damage;

    /**
     * Counts every update from spawn. At 170 the entity is removed, whether or not it has
     * detonated.
     */
    int deathcounter;
    /**
     * Passed as the explosion size when the caster's stat total is too low for direct damage.
     */
    public final int explosionRadius = 10;

	/**
	 * Set once a valid victim is struck. From then on, each update pins the entity to that victim.
	 */
	private boolean start = false;

    /**
     * Like the other two constructors, this one cuts each velocity component to 30% and sets a
     * 0.25 by 0.25 size.
     */
    public EntityCurseMandala(World world)
    {
        super(world);

        //Slow down the projectile
        this.field_70159_w *= 0.3;
        this.field_70181_x *= 0.3;
        this.field_70179_y *= 0.3;

        //Body
        this.func_70105_a(0.25F, 0.25F);
    }

    /**
     * Only this constructor stores a damage value.
     */
    public EntityCurseMandala(World world, EntityLivingBase entityliving, double damage)
    {
        super(world, entityliving);
        //Slow down the projectile
        this.field_70159_w *= 0.3;
        this.field_70181_x *= 0.3;
        this.field_70179_y *= 0.3;

        //Body
        this.func_70105_a(0.25F, 0.25F);
        this.damage = damage;
    }

    public EntityCurseMandala(World world, double d, double d1, double d2)
    {
        super(world, d, d1, d2);
        //Slow down the projectile
        this.field_70159_w *= 0.3;
        this.field_70181_x *= 0.3;
        this.field_70179_y *= 0.3;

        //Body
        this.func_70105_a(0.25F, 0.25F);
    }

    /**
     * Returning 0 keeps the slowed projectile from dropping in flight.
     */
    protected float func_70185_h()
    {
        return 0.0F;
    }

    @Override
	public void func_70071_h_()
    {
        // The parent update runs first, so an impact found there can set start and hit before this
        // update's latch code.
        super.func_70071_h_();
        if(start){
        // Copying the victim's position and zeroing motion on every update keeps the mandala on
        // the victim instead of letting it fly on.
        this.field_70165_t = hit.field_70165_t;
        this.field_70163_u = hit.field_70163_u;
        this.field_70161_v = hit.field_70161_v;
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        // count advances only while latched; deathcounter advances on every update.
        count++;
        EntityLivingBase entityplayer = this.func_85052_h();

        // The effects, messages and detonation all need a thrower and run only on the server.
        if(entityplayer != null && !this.field_70170_p.field_72995_K)	{
        	//Root both the victim and the caster
        	PotionEffectUtils.applyEffectWithPlayerCause(
                    (EntityPlayer)(func_85052_h() instanceof EntityPlayer ? func_85052_h() : null),
                    hit,
                    new PotionEffect(Potion.field_76421_d.field_76415_H, 11, 100));
        	// PotionEffectUtils receives the thrower as the cause only when the thrower is an
        	// EntityPlayer, and null otherwise.
        	PotionEffectUtils.applyEffectWithPlayerCause(
                    (EntityPlayer)(func_85052_h() instanceof EntityPlayer ? func_85052_h() : null),
                    hit,
                    new PotionEffect(Potion.field_76430_j.field_76415_H, 11, -3));
        	// The caster gets the same two effects directly. Each effect lasts 11 updates and is
        	// renewed every update, so both entities stay affected until about 11 updates after
        	// the mandala stops.
        	entityplayer.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 11, 100));
        	entityplayer.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 11, -3));
        	// Because count never passes 120, this particle fires at count 40, 80 and 120.
        	if(count % 40 == 0)	{
            field_70170_p.func_72869_a("reddust",
                    field_70165_t + (field_70146_Z.nextGaussian() * (double)0.5F), (field_70163_u + (double)1.0F),
                    field_70161_v + (field_70146_Z.nextGaussian() * (double)0.5F), 1.0D, 0.0D, 0.0D);
        	}
        	// Messages go out at count 20, 40, 60, 80 and 100, with seconds found by integer
        	// division: count 20 gives (120-20)/20 = 5, and count 100 gives 1.
        	if (!this.field_70170_p.field_72995_K && count % 20 == 0 && count <= 110) {
        	    int secondsLeft = (120 - count) / 20;
        	    if (entityplayer instanceof EntityPlayer) {
        	        ((EntityPlayer)entityplayer).func_146105_b(new ChatComponentText("§cCurse Mandala detonation in: " + secondsLeft + "s"));
        	    }
        	}

        	//After 120 ticks it detonates: direct damage, unless the victim's stats exceed the caster's by more than 30, then an explosion.
        	if(count >= 120)	{
        		 if(hit instanceof EntityPlayer){

                     ExtendedPlayer props = ((entityplayer instanceof EntityPlayer)?ExtendedPlayer.get((EntityPlayer)entityplayer) : null);
                     ExtendedPlayer props2 = ExtendedPlayer.get((EntityPlayer) hit);

                     // If either player lacks ExtendedPlayer data, the victim takes direct damage
                     // without any comparison.
                     if (props != null && props2 != null) {

                         // The total is nine point stats, plus max chakra / 5 - 5, plus max sen
                         // chakra / 5, using integer division. For example, max chakra 100 and max
                         // sen chakra 0 add 15.
                         int s1 = props.getHealth() +
                        		
                              	 props.getSpeedPoints() +

                        		props.getKenjutsu() +
                        		props.getShurikenJutsu() +
                        		props.getTaijutsu() +
                        		props.getGenjutsu()+
                        		props.getSummoning()+

                        		props.getIntelligence()+
                            	props.getKinjutsu()+
                                    (props.getMaxChakra() / 5 -5) +
                                   props.getMaxSenChakra() / 5;

                         // Same formula for the victim. With s1 = 50 and s2 = 80 the difference is
                         // exactly -30, which still deals direct damage; s2 = 81 triggers the
                         // explosion instead.
                         int s2 = props2.getHealth() +

                         		 props2.getSpeedPoints() +

                        		props2.getKenjutsu() +
                        		props2.getShurikenJutsu() +
                        		props2.getTaijutsu() +
                                props2.getGenjutsu() +
                        		props2.getSummoning()+

                        		props2.getIntelligence()+
                        		props2.getKinjutsu()+
                                (props2.getMaxChakra() / 5 -5) +
                               props2.getMaxSenChakra() / 5;
                        	//Direct damage unless the victim is more than 30 stat points stronger than the caster
                        	if(s1 - s2 >= -30 )	this.hit.func_70097_a(DamageSource.func_76356_a(this, entityplayer), (float) damage);
                        	else	field_70170_p.func_72885_a(hit, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, false, false);

                         }

                         else this.hit.func_70097_a(DamageSource.func_76356_a(this, entityplayer), (float) damage);

                 	}

                 	else {//If its NPC, it will compare the caster to a fixed stat total for the victim

                         ExtendedPlayer props = ((entityplayer instanceof EntityPlayer)?ExtendedPlayer.get((EntityPlayer)entityplayer) : null);
                         if (props != null) {

                             int s1 = props.getHealth() +

                            		 props.getSpeedPoints() +

                            		props.getKenjutsu() +
                            		props.getShurikenJutsu() +
                            		props.getTaijutsu() +
                            		props.getGenjutsu() +
                            		props.getSummoning()+

                            		props.getIntelligence()+
                                	props.getKinjutsu()+
                                        (props.getMaxChakra() / 5 -5) +
                                       props.getMaxSenChakra() / 5;


                             //Stat total assumed for a non-player victim
                             	int avg=80;
                            	// Against the fixed 80, a caster total of 50 or more deals direct
                            	// damage, and 49 or less causes the explosion, with the victim
                            	// passed as the exploding entity.
                            	if(s1 - avg >= -30 )this.hit.func_70097_a(DamageSource.func_76356_a(this, entityplayer), (float) damage);
                            	else field_70170_p.func_72885_a(hit, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, false, false);


                     	}
                         	//Caster is not a player: generic damage, no stat comparison
                         else  this.hit.func_70097_a(DamageSource.field_76377_j, (float) damage);
                 	}

        		// The mandala is removed right after detonation on every branch, so it detonates
        		// at most once.
        		this.func_70106_y();
        	}
        }
        }
        {
        // This block sits outside the start branch, so it runs on every update on both sides and
        // spawns two crit particles at random horizontal offsets.
        field_70170_p.func_72869_a("crit", field_70165_t + field_70146_Z.nextGaussian(), field_70163_u,
                field_70161_v + field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
        field_70170_p.func_72869_a("crit", field_70165_t + field_70146_Z.nextGaussian(),
                (field_70163_u + (double)1.0F), field_70161_v + field_70146_Z.nextGaussian(),
                (double)0.0F, (double)0.0F, (double)0.0F);
        deathcounter++;
        // deathcounter also counts flight time. A victim struck later than about the 51st update
        // is therefore released at 170, before count reaches 120, and nothing detonates.
        if(deathcounter >= 170) this.func_70106_y();
        }
    }

    /**
     * Starts at 0 and grows only while start is true.
     */
    private int count=0;

	/**
	 * Set on impact and read on every update once start is true; it is never cleared.
	 */
	public EntityLivingBase hit;
    @Override
	protected void func_70184_a(MovingObjectPosition mop)
    {
            // Blocks, non-living hits and the thrower are ignored and do not remove the mandala,
            // so it keeps flying. A later hit on another living entity reassigns hit, because
            // start and hit are set without checking whether a victim already exists.
            if(mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase && mop.field_72308_g != func_85052_h())  {	start = true;
            hit = (EntityLivingBase)mop.field_72308_g;

            }

        }

}
