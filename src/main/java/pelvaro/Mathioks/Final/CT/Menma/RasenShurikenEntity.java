/*
 * A zero-gravity thrown projectile. When it strikes a living entity on the server, it damages that
 * entity, stores it in hit and starts a 30-tick countdown. Each later tick drags hit to the
 * projectile's position, and when the countdown ends the projectile explodes with strength 6 and
 * removes itself. Striking anything else makes it explode and disappear at once. A player is moved
 * only while their connection is open, they share this world and an EnderTeleportEvent posted on
 * the Forge bus is not cancelled. func_70184_a sets the hit, SetTimer and Timer state that
 * func_70071_h_ acts on, and the projectile also dies after 700 ticks.
 */
package pelvaro.Mathioks.Final.CT.Menma;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class RasenShurikenEntity extends EntityThrowable {
    private final int explosionRadius = 6;
    /**
     * Set by a living-entity impact. While it is true, each tick advances Timer and forces upward
     * motion, ending in the explosion at 30.
     */
    private boolean SetTimer = false;
    /**
     * Ticks counted since SetTimer became true. It is incremented before the checks, so the first
     * counted tick sees 1 and the explosion happens on the 30th tick after the hit.
     */
    private int Timer = 0;
    /**
     * Public counter raised by one on every update, whether or not anything was hit.
     */
    public int Rotate = 0;
    /**
     * Last living entity struck. It stays null until an impact, and once set it is pulled every
     * tick until this projectile dies.
     */
    EntityLivingBase hit;
    // player drag mechanism

    private double damage;

    /**
     * World-only constructor: damage stays 0 and there is no thrower. Only this constructor sets
     * the 0.3125 hitbox size.
     */
    public RasenShurikenEntity(World p_i1776_1_) {
        super(p_i1776_1_);
        this.field_70159_w *= 1;
        this.field_70181_x *= 1;
        this.field_70179_y *= 1;
        this.func_70105_a(0.3125F, 0.3125F);
    }

    /**
     * Thrown-shot constructor. The thrower goes to the superclass, and damage is used both for the
     * impact hit and as the attack value of the pull's teleport event.
     */
    public RasenShurikenEntity(World p_i1777_1_, EntityLivingBase p_i1777_2_, double damage) {
        super(p_i1777_1_, p_i1777_2_);
        this.field_70159_w *= 1;
        this.field_70181_x *= 1;
        this.field_70179_y *= 1;
        this.damage = damage;
    }

    /**
     * Zero gravity keeps the projectile on a straight line instead of dropping.
     */
    protected float func_70185_h() {
        return 0.0F;
    }

    /**
     * The superclass moves the projectile first. The lifetime check, the pull of hit and the
     * countdown then all work from that new position.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        // After 700 ticks the projectile is marked dead, but the rest of this tick still runs.
        if(this.field_70173_aa >= 700){
            this.func_70106_y();
        }
        if(this.hit != null) {
            if(hit instanceof EntityPlayerMP && hit != null){
                EntityPlayerMP playerMP = (EntityPlayerMP) hit;
                // Players are pulled only while their server connection is open and they are in
                // this projectile's world. A disconnected or cross-world player is left where they
                // are.
                if (playerMP.field_71135_a.func_147362_b().func_150724_d() && playerMP.field_70170_p == this.field_70170_p) {
                    EnderTeleportEvent event = new EnderTeleportEvent(playerMP,
                            this.field_70165_t, this.field_70163_u + 1, this.field_70161_v, (float)damage);
                    // post returns true when a listener cancels the event, and then this tick's
                    // pull is skipped. The event names a target one block above the projectile,
                    // although the move below uses the projectile's own height.
                    if (!MinecraftForge.EVENT_BUS.post(event)) {
                        // A riding player is dismounted before being moved.
                        if (hit.func_70115_ae()) hit.func_70078_a((Entity) null);
                        EntityLivingBase hitentity = hit;
                        hitentity.func_70634_a(this.field_70165_t,  this.field_70163_u,  this.field_70161_v);
                        // Clearing fall distance on every pull keeps the drag from building up
                        // fall damage while the target is held in the air.
                        hitentity.field_70143_R = 0.0F;
                    }
                }
            }
            else if(!(hit instanceof EntityPlayerMP) && hit instanceof EntityLivingBase && hit != null){
                EntityLivingBase hitentity = hit;
                // Non-player living entities are placed directly at the projectile's coordinates,
                // with no event and no dismount.
                hitentity.func_70107_b(this.field_70165_t,  this.field_70163_u,  this.field_70161_v);
                hitentity.field_70143_R = 0.0F;
            }
        }
        Rotate ++;
        // Upward motion is reset to 0.5 every tick. At Timer 10 and 20 it is raised to 1.0 and
        // 1.3, so the following move uses the higher value once before 0.5 is set again.
        if(SetTimer == true){
            this.field_70181_x = 0.5;
            Timer++;
            if(Timer==10){
                this.field_70181_x = 1.0;
            }
            if(Timer==20){
                this.field_70181_x = 1.3;
            }
            // At 30 ticks, an explosion of strength 6 credited to the thrower is made at the
            // projectile's position with both flags false. Seven cloud particles are then
            // requested from a point a quarter of the motion behind it, and the projectile is
            // removed.
            if(Timer >= 30){
                this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)6, false, false);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.func_70106_y();
            }
        }
    }

    /**
     * Runs only on the server. A living target starts the drag and the countdown, while any other
     * hit, whether a block or a non-living entity, explodes at once.
     */
    protected void func_70184_a(MovingObjectPosition mov) {
        if (!this.field_70170_p.field_72995_K) {
            if(mov.field_72308_g!=null&&mov.field_72308_g instanceof EntityLivingBase) {
                hit  = (EntityLivingBase)mov.field_72308_g;
                // The target gets 1.8 times the projectile's horizontal motion and its vertical
                // motion less 0.5. For example, projectile motion (0.2, 0.1, 0) gives the target
                // (0.36, -0.4, 0).
                mov.field_72308_g.field_70159_w = this.field_70159_w * 1.8;
                mov.field_72308_g.field_70181_x = this.field_70181_x-0.5;
                mov.field_72308_g.field_70179_y = this.field_70179_y * 1.8;
                mov.field_72308_g.field_70177_z += 30.0F * this.field_70173_aa;
                // The target is snapped to the projectile's position and takes on its yaw and
                // pitch before the damage is applied.
                mov.field_72308_g.func_70080_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
                // The damage source is a thrown-type source naming this projectile and its
                // thrower, so the hit is credited to whoever threw it.
                mov.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
                if (mov.field_72308_g instanceof EntityPlayerMP && mov.field_72308_g != null) {
                    EntityPlayerMP playerMP = (EntityPlayerMP) mov.field_72308_g;
                    if (playerMP.field_71135_a.func_147362_b().func_150724_d() && playerMP.field_70170_p == this.field_70170_p) {
                        // Same guarded player move as in the tick update, except the event's
                        // attack value here is a fixed 5 rather than damage.
                        EnderTeleportEvent event = new EnderTeleportEvent(playerMP,
                                this.field_70165_t, this.field_70163_u + 1, this.field_70161_v, 5);
                        if (!MinecraftForge.EVENT_BUS.post(event)) {
                            if (mov.field_72308_g.func_70115_ae()) mov.field_72308_g.func_70078_a((Entity) null);
                            EntityLivingBase hitentity = (EntityLivingBase) mov.field_72308_g;
                            hitentity.func_70634_a(this.field_70165_t,  this.field_70163_u,  this.field_70161_v);
                            hitentity.field_70143_R = 0.0F;
                        }
                    }
                }
                // Setting this makes the next update start counting. If another impact occurs
                // while the countdown runs, it replaces hit but leaves Timer counting on.
                SetTimer = true;
            }else{
                // Blocks and non-living entities end the projectile immediately, with the same
                // explosion and cloud particles as the end of the countdown.
                this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)6, false, false);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70170_p.func_72869_a("cloud", this.field_70165_t - this.field_70159_w * 0.25, this.field_70163_u - this.field_70181_x * 0.25, this.field_70161_v - this.field_70179_y * 0.25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.func_70106_y();
            }
        }
    }
    /**
     * Not collidable, so other entities' collision and targeting checks pass over this projectile.
     */
    public boolean func_70067_L() {
        return false;
    }

    /**
     * Ignores all damage: every attempt reports failure and changes nothing.
     */
    public boolean func_70097_a(DamageSource source, float par2){
        return false;
    }

    /**
     * Registers data watcher slot 10 as a byte starting at 0, which the two accessors below read
     * and write.
     */
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, (byte)0);
    }
    /**
     * True only when slot 10 holds exactly 1. setInvulnerable writes 1 or 0, so this mirrors the
     * last call.
     */
    public boolean isInvulnerable() { return this.field_70180_af.func_75683_a(10) == 1; }
    public void setInvulnerable(boolean invulnerable) { this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }
}
