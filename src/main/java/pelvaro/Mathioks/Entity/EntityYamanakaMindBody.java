/*
 * A thrown projectile that, on striking a living entity, swaps the thrower into the target's place
 * and then drives the target with the thrower's own movement. On impact the server moves the
 * thrower to the target's block, saves where the thrower stood, and spawns an EntityYamanakaFool
 * there as a decoy linked back to this projectile. On each later tick the projectile sits on the
 * thrower and copies the thrower's position and rotation onto the target. The jutsu ends when the
 * target dies, the target strays more than 100 blocks from the saved spot, the thrower stops
 * holding the item, chakra falls under the (max / 10) * 2 threshold, or the projectile's age
 * reaches 2400 ticks. The cleanup helpers return the thrower to the saved spot, strip invisibility
 * and resistance, and remove the thrower's nearby decoys; a dead target also kills the thrower.
 */
package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EntityYamanakaMindBody extends EntityThrowable
{
	
	/**
	 * Set only after the impact teleport succeeds; it gates the per-tick control and makes every
	 * later impact ignored.
	 */
	private boolean hit2 = false;
	/**
	 * With the other origin fields, this is the spot the thrower is returned to. It is set from
	 * the thrower at construction and again at impact, and the impact value wins.
	 */
	private double originX;
	private double originY;
	private double originZ;
    private float originYaw;
    private float originPitch;
    private int deadtest = 0;
    /**
     * Set on any impact with a living entity, even when the teleport that follows is cancelled.
     */
    public EntityLivingBase hit;

    /**
     * Maximum distance the target can be from the original position before the jutsu deactivates.
     */
    private static final double MAX_RANGE = 100.0D;
	
	public EntityYamanakaMindBody(World Par1World) {
		super(Par1World);
		// Scales whatever velocity the parent constructor set by 100.
		this.field_70159_w *= 100D;
		this.field_70181_x *= 100D;
		this.field_70179_y *= 100D;
	}
	
	public EntityYamanakaMindBody(World Par4World, EntityLivingBase Par5EntityLivingBase) {
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w *= 100D;
		this.field_70181_x *= 100D;
		this.field_70179_y *= 100D;

		// Records the thrower's spot now, so an early deactivation before any hit still has a
		// place to return the thrower to.
		saveReturnPosition(Par5EntityLivingBase);
	}

	public EntityYamanakaMindBody(World Par6World, double Par7double, double Par8double, double Par9double) {
		super(Par6World, Par7double, Par8double, Par9double);
		this.field_70159_w *= 100D;
		this.field_70181_x *= 100D;
		this.field_70179_y *= 100D;
	}
	
    /**
     * Called to update the entity's position/logic.
     */

    public void func_70071_h_()
    {
        // Stores the position from before the two base updates in the previous-position fields.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;

        // The base update runs twice, so each tick moves the projectile twice, both moves
        // hit-checked; the second is skipped once the first has ended it.
        super.func_70071_h_();

        if (!this.field_70128_L) super.func_70071_h_();
        MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        
        // Yaw comes from the horizontal motion in degrees: motion (x 0, z 1) gives 0, and (x 1, z
        // 0) gives 90.
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180D / Math.PI);

        // Everything in this block needs a living thrower; without one, the jutsu is freed at the
        // bottom of the method.
        if (this.func_85052_h() != null && !this.func_85052_h().field_70128_L) {

            if (this.func_85052_h().func_70694_bm() != null
                    && this.func_85052_h().func_70694_bm().func_77973_b() == AddedItems.YamanakaMindBody
                    && this.func_85052_h() instanceof net.minecraft.entity.player.EntityPlayer) {

                net.minecraft.entity.player.EntityPlayer player = (net.minecraft.entity.player.EntityPlayer) this.func_85052_h();
                ExtendedPlayer props = ExtendedPlayer.get(player);

                // With a maximum chakra of 100 the threshold is (100 / 10) * 2 = 20, so control
                // runs at 20 chakra or more. hit2 means the impact teleport already succeeded.
                if (props.getCurrentChakra() >= (props.getMaxChakra() / 10) * 2 && hit2 && this.func_85052_h() != null) {

                    if (hit != null) {

                        // Target died — return the user to the original position and kill them
                        if (hit.field_70128_L) {
                            // killUserAndCleanup returns the thrower to the origin, sets their
                            // health to zero and removes the decoys, so a dead target costs the
                            // thrower's life.
                            killUserAndCleanup();
                            return;
                        }

                        // Distance check — if the target wanders too far, release it
                        double distFromOrigin = hit.func_70011_f(originX, originY, originZ);
                        if (distFromOrigin > MAX_RANGE) {
                            freeTargetAndCleanup();
                            if (player != null) {
                                player.func_145747_a(new ChatComponentText("Target moved too far! Mind Body Transfer deactivated."));
                            }
                            return;
                        }

                        // Normal body-swap behavior
                        if (!this.field_70170_p.field_72995_K) {
                            Entity entity = (Entity) hit;
                            // The thrower's UUID string is compared below so that the thrower is
                            // never handled as a player target.
                            String user = this.func_85052_h().func_110124_au().toString();

                            if (!(entity instanceof EntityYamanakaMindBody)) {

                                // Repeats the test for a dead thrower, low chakra and a wrong or
                                // empty hand, on the server, just before the target is moved.
                                if (shouldDeactivate()) {
                                    deactivateJutsu();
                                    return;
                                }

                                if (entity instanceof Entity) {
                                    // Keeps the projectile on the thrower's position and facing,
                                    // and clears the thrower's fall distance each tick so the swap
                                    // builds up no fall damage.
                                    this.func_70107_b(this.func_85052_h().field_70165_t, this.func_85052_h().field_70163_u,
                                            this.func_85052_h().field_70161_v);
                                    this.func_70101_b(this.func_85052_h().field_70177_z, this.func_85052_h().field_70125_A);
                                    this.func_85052_h().field_70143_R = 0F;

                                    // The target is placed on the thrower's position and rotation,
                                    // so moving the thrower moves the target; the target's fall
                                    // distance is also cleared.
                                    entity.func_70080_a(this.func_85052_h().field_70165_t, this.func_85052_h().field_70163_u,
                                            this.func_85052_h().field_70161_v, this.func_85052_h().field_70177_z,
                                            this.func_85052_h().field_70125_A);
                                    entity.func_70107_b(this.func_85052_h().field_70165_t, this.func_85052_h().field_70163_u,
                                            this.func_85052_h().field_70161_v);
                                    entity.field_70143_R = 0F;
                                }

                                // A player target other than the thrower gets an extra step: a
                                // teleport event is posted and, unless it is cancelled, the player
                                // is dismounted and moved with the position-and-update call.
                                if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) {
                                    entity.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);

                                    if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayerMP) {
                                        EntityPlayerMP entityplayermp = (EntityPlayerMP) this.func_85052_h();

                                        // Proceeds only while the thrower's network connection is
                                        // open and the thrower shares this world. The event
                                        // carries the thrower's coordinates, one higher in y, with
                                        // an attack damage value of 5.
                                        if (entityplayermp.field_71135_a.func_147362_b().func_150724_d()
                                                && entityplayermp.field_70170_p == this.field_70170_p) {
                                            EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp,
                                                    this.func_85052_h().field_70165_t, this.func_85052_h().field_70163_u + 1,
                                                    this.func_85052_h().field_70161_v, 5.0F);

                                            if (!MinecraftForge.EVENT_BUS.post(event)) {
                                                if (entity.func_70115_ae()) {
                                                    entity.func_70078_a((Entity) null);
                                                }

                                                ((net.minecraft.entity.player.EntityPlayer) entity).func_70080_a(
                                                        this.func_85052_h().field_70165_t,
                                                        this.func_85052_h().field_70163_u,
                                                        this.func_85052_h().field_70161_v,
                                                        this.func_85052_h().field_70177_z,
                                                        this.func_85052_h().field_70125_A);
                                                ((net.minecraft.entity.player.EntityPlayer) entity).func_70634_a(
                                                        this.func_85052_h().field_70165_t,
                                                        this.func_85052_h().field_70163_u,
                                                        this.func_85052_h().field_70161_v);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when hit is still null. The thrower is returned to the saved
                        // spot and rotation, and the projectile ends without the potion and decoy
                        // cleanup the helpers do.
                        this.func_85052_h().func_70080_a(originX, originY, originZ, originYaw, originPitch);
                        this.func_85052_h().func_70634_a(originX, originY, originZ);
                        this.func_85052_h().field_70143_R = 0F;
                        this.func_70106_y();
                    }

                }
            }

            // These item checks run on every tick with a living thrower, also while the projectile
            // is still flying, so switching away from the item or emptying the hand recalls the
            // thrower.
            if (this.func_85052_h().func_70694_bm() != null
                    && this.func_85052_h().func_70694_bm().func_77973_b() != AddedItems.YamanakaMindBody) {
                deactivateJutsu();
                return;
            }

            if (this.func_85052_h().func_70694_bm() == null) {
                deactivateJutsu();
                return;
            }

            // The projectile's age limit is 2400 ticks. Unlike the branches above it does not
            // return, so the chakra check still runs on that tick.
            if (this.field_70173_aa >= 2400) {
                freeTargetAndCleanup();
            }

            if (this.func_85052_h() instanceof net.minecraft.entity.player.EntityPlayer) {
                net.minecraft.entity.player.EntityPlayer player = (net.minecraft.entity.player.EntityPlayer) this.func_85052_h();
                ExtendedPlayer props = ExtendedPlayer.get(player);
                // Chakra under the same threshold as above ends the jutsu.
                if (props.getCurrentChakra() < (props.getMaxChakra() / 10) * 2) {
                    deactivateJutsu();
                }
            }
            // Returning here keeps a living thrower from reaching the free-and-cleanup call below.
            return;
        }

        // With the thrower gone or dead, freeTargetAndCleanup skips the thrower steps and only
        // removes this projectile.
        this.freeTargetAndCleanup();

    }
    
    protected float func_70185_h()
    {
        // Zero gravity, so the projectile keeps a straight line instead of dropping each tick.
        return 0.0F;
    }
    
    /**
     * Saves the position of the throwing player so it can be restored on deactivation or death.
     */
    private void saveReturnPosition(EntityLivingBase entity) {
        // A null entity leaves the previous origin in place.
        if (entity == null) return;
        this.originX = entity.field_70165_t;
        this.originY = entity.field_70163_u;
        this.originZ = entity.field_70161_v;
        this.originYaw = entity.field_70177_z;
        this.originPitch = entity.field_70125_A;
    }

    /**
     * Returns true if the jutsu should be deactivated.
     */
    private boolean shouldDeactivate() {
        // Any one failure ends the jutsu: a missing or dead thrower, low chakra, or a wrong or
        // empty hand. All three must pass to keep it going.
        net.minecraft.entity.player.EntityPlayer thrower = (net.minecraft.entity.player.EntityPlayer) this.func_85052_h();
        if (thrower == null || thrower.field_70128_L) return true;
        ExtendedPlayer props = ExtendedPlayer.get(thrower);
        if (props.getCurrentChakra() < (props.getMaxChakra() / 10) * 2) return true;
        ItemStack heldItem = thrower.func_70694_bm();
        if (heldItem == null || heldItem.func_77973_b() != AddedItems.YamanakaMindBody) return true;
        return false;
    }

    /**
     * Frees the target — restores attacker to original position, removes effects, and kills all clones.
     */
    private void freeTargetAndCleanup() {
        // The thrower steps run only for a living thrower; the projectile is removed either way.
        if (this.func_85052_h() != null && !this.func_85052_h().field_70128_L) {
            this.func_85052_h().func_70634_a(this.originX, this.originY, this.originZ);
            this.func_85052_h().field_70143_R = 0F;
            this.func_85052_h().func_82170_o(Potion.field_76441_p.field_76415_H); // invisibility
            this.func_85052_h().func_82170_o(Potion.field_76429_m.field_76415_H); // resistance
            killAllFools();
        }
        this.func_70106_y();
    }
	/**
     * Target died — restore attacker to original position, kill the attacker, and kill all clones.
     */
    private void killUserAndCleanup() {
        // Unlike the other two cleanups, this also runs for a dead thrower, and it sets the
        // thrower's health to zero at the saved spot.
        if (this.func_85052_h() != null) {
            this.func_85052_h().func_70634_a(this.originX, this.originY, this.originZ);
            this.func_85052_h().field_70143_R = 0F;
            this.func_85052_h().func_82170_o(Potion.field_76441_p.field_76415_H); // invisibility
            this.func_85052_h().func_82170_o(Potion.field_76429_m.field_76415_H); // resistance
            this.func_85052_h().func_70606_j(0.0F); // at 0hp
            killAllFools();
        }
        this.func_70106_y();
    }

    /**
     * Deactivates the jutsu and restores the attacker to their original position.
     * Also cleans up any remaining fools.
     */
    private void deactivateJutsu() {
        // Performs the same steps as freeTargetAndCleanup; it is called by the item, chakra and
        // thrower checks.
        if (this.func_85052_h() != null && !this.func_85052_h().field_70128_L) {
            this.func_85052_h().func_70634_a(this.originX, this.originY, this.originZ);
            this.func_85052_h().field_70143_R = 0F;
            this.func_85052_h().func_82170_o(Potion.field_76441_p.field_76415_H); // invisibility
            this.func_85052_h().func_82170_o(Potion.field_76429_m.field_76415_H); // resistance
            killAllFools();
        }
        this.func_70106_y();
    }

    /**
     * Searches for and kills all EntityYamanakaFool clones belonging to the attacker.
     */
    @SuppressWarnings("unchecked")
    private void killAllFools() {
        // Searches only within 5 blocks of the thrower's current position, so each cleanup calls
        // it after moving the thrower back to the origin, where the decoy stands.
        if (this.func_85052_h() == null) return;

        List<Entity> nearbyEntities = this.field_70170_p.func_72872_a(
                Entity.class,
                AxisAlignedBB.func_72330_a(
                        this.func_85052_h().field_70165_t - 5,
                        this.func_85052_h().field_70163_u - 5,
                        this.func_85052_h().field_70161_v - 5,
                        this.func_85052_h().field_70165_t + 5,
                        this.func_85052_h().field_70163_u + 5,
                        this.func_85052_h().field_70161_v + 5));

        for (Entity entity : nearbyEntities) {
            if (entity instanceof EntityYamanakaFool) {
                EntityYamanakaFool fool = (EntityYamanakaFool) entity;
                if (fool.func_70902_q() != null
                        && fool.func_70902_q().equals(this.func_85052_h())) {
                    // Setting killed means the decoy's death handler, if it runs, skips moving and
                    // killing the thrower.
                    fool.killed = true;
                    fool.func_70106_y();
                }
            }
        }
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
    {


        // Runs only on the server and only until a swap has succeeded; block hits carry no entity
        // and fall through.
        if (!this.field_70170_p.field_72995_K && !hit2)
        {
            if (Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
            {


                // Stored before the teleport checks. If the teleport is then cancelled, hit2 stays
                // false and a later impact can replace the stored target.
                hit = (EntityLivingBase) Par1MovingObjectPosition.field_72308_g;
                
                if (Par1MovingObjectPosition.field_72308_g != null)
                {
                    // Block coordinates of the target, rounded down: a target at x = -3.4 gives
                    // -4.
                    int i = net.minecraft.util.MathHelper.func_76128_c(Par1MovingObjectPosition.field_72308_g.field_70165_t);
                    int j = net.minecraft.util.MathHelper.func_76128_c(Par1MovingObjectPosition.field_72308_g.field_70163_u);
                    int k = net.minecraft.util.MathHelper.func_76128_c(Par1MovingObjectPosition.field_72308_g.field_70161_v);
                    float pitch = Par1MovingObjectPosition.field_72308_g.field_70125_A;
                    float yaw = Par1MovingObjectPosition.field_72308_g.field_70177_z;
                    
                    // Overwrites the constructor's origin with where the thrower stands at the
                    // moment of impact.
                    this.saveReturnPosition(this.func_85052_h());

                    
                    if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayerMP)
                    {
                        EntityPlayerMP entityplayermp = (EntityPlayerMP)this.func_85052_h();

                        // Same connection and world test as in the tick; the event targets the
                        // block above the target's floored position.
                        if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p)
                        {
                            EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, i, j+1, k, 5.0F);
                            if (!MinecraftForge.EVENT_BUS.post(event))
                            {
                                if (this.func_85052_h().func_70115_ae())
                                {
                                    // Dismounts the thrower first so the teleport is not undone by
                                    // what the thrower rides.
                                    this.func_85052_h().func_70078_a((Entity)null);
                                }

                                // The thrower lands on the target's block corner with the target's
                                // facing, and from the next tick the target is pulled onto the
                                // thrower.
                                this.func_85052_h().func_70080_a(i, j, k, yaw, pitch);
                                this.func_85052_h().func_70634_a(i, j, k);
                                this.func_85052_h().field_70143_R = 0F;
                                // Marks the swap as done only after the teleport has gone through.
                                hit2 = true;
                                EntityYamanakaFool fool = new EntityYamanakaFool(this.field_70170_p);
                                fool.func_152115_b(((EntityPlayer) this.func_85052_h()).func_110124_au().toString());
                                fool.func_70903_f(true);
                                // Spawned one block above the origin, but the pin below uses
                                // originY, so the decoy's first tick moves it down one block.
                                fool.func_70012_b(originX, originY + 1, originZ, originYaw, originPitch);

                         		fool.i = originX;
                                        fool.j = originY;
                                        fool.k = originZ;
                                        fool.y = originYaw;
                                        fool.p = originPitch;
                                 		// Lets the decoy end this projectile if the decoy is
                                 		// killed by damage.
                                 		fool.controllingEntity = this;
                                this.func_85052_h().field_70170_p.func_72838_d(fool);
                                
                            }
                        }
                    }
                }
            }
        }
    }
    
}
