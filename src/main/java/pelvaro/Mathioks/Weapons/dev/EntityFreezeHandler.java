/*
 * Keeps one living entity pinned in place on the client. toggle() finds the living entity nearest
 * along the local player's line of sight, within 32 blocks, and stores its position, yaw and pitch
 * in static fields. The tick handler that init() registers then writes that stored pose back onto
 * the entity at the end of every client tick and zeroes its three motion fields. All state is
 * static and shared, so at most one entity is held at a time. Without init() nothing is enforced,
 * and the hold ends on the next toggle() or once the entity's field_70128_L flag is set.
 */
package pelvaro.Mathioks.Weapons.dev;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * Freezes whatever {@link net.minecraft.entity.EntityLivingBase} the player is
 * looking at.
 *
 * Freeze = lock position/yaw/pitch and force motion to zero each client tick.
 * Toggled from {@link KatanaTunerGui}.
 */
public class EntityFreezeHandler {

    /**
     * Non-null once init() has run, so repeated init() calls register the handler on the bus only
     * once.
     */
    private static EntityFreezeHandler instance;

    /**
     * Null means nothing is frozen; a target whose field_70128_L is set is cleared lazily by the
     * tick handler.
     */
    private static EntityLivingBase frozen = null;
    /**
     * Snapshot taken when the freeze starts and never updated afterwards, so the entity is held at
     * that exact pose.
     */
    private static double fx, fy, fz;
    private static float fYaw, fPitch;



    public static void init() {
        if (instance == null) {
            instance = new EntityFreezeHandler();
            FMLCommonHandler.instance().bus().register(instance);
        }
    }

    public static EntityLivingBase getFrozen() { return frozen; }
    /**
     * Unlike getFrozen() != null, a target with field_70128_L set already counts as not frozen, so
     * toggle() looks for a new target instead of reporting an unfreeze.
     */
    public static boolean isFrozen() { return frozen != null && !frozen.field_70128_L; }

    /** Toggle freeze on the entity the player is currently looking at. Returns status text. */
    public static String toggle() {
        if (isFrozen()) {
            String name = entityName(frozen);
            frozen = null;
            return "Unfroze " + name;
        }
        EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
        if (p == null) return "No local player";
        // The 32-block reach here must stay in step with the failure message below.
        EntityLivingBase target = raycast(p, 32.0);
        if (target == null) return "No entity in crosshair (32 blocks)";
        frozen = target;
        fx = target.field_70165_t; fy = target.field_70163_u; fz = target.field_70161_v;
        fYaw = target.field_70177_z; fPitch = target.field_70125_A;
        return "Froze " + entityName(target);
    }

    private static String entityName(EntityLivingBase e) {
        try { return e.func_70005_c_(); }
        catch (Throwable t) { return e.getClass().getSimpleName(); }
    }



    /**
     * Casts a segment from eye height to eye + look * maxDist; with look (0,0,1) and 32 it ends 32
     * blocks ahead. Candidates come from the player's box stretched along that vector and grown by
     * 1 on each side. Each living candidate's box, grown by its own func_70111_Y border, is
     * intersected with the segment, and the entity hit nearest the eye is returned, or null if
     * none is hit.
     */
    private static EntityLivingBase raycast(EntityPlayer player, double maxDist) {
        Vec3 eye  = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 end  = eye.func_72441_c(look.field_72450_a * maxDist, look.field_72448_b * maxDist, look.field_72449_c * maxDist);

        AxisAlignedBB box = player.field_70121_D.func_72321_a(look.field_72450_a * maxDist, look.field_72448_b * maxDist, look.field_72449_c * maxDist).func_72314_b(1.0, 1.0, 1.0);
        List entities = player.field_70170_p.func_72839_b(player, box);

        EntityLivingBase closest = null;
        // Starts above maxDist so that any hit on the segment wins the first comparison.
        double closestDist = maxDist + 1;
        for (Object o : entities) {
            if (!(o instanceof EntityLivingBase)) continue;
            EntityLivingBase e = (EntityLivingBase) o;
            float border = e.func_70111_Y();
            AxisAlignedBB bb = e.field_70121_D.func_72314_b(border, border, border);
            MovingObjectPosition hit = bb.func_72327_a(eye, end);
            if (hit == null) continue;
            double d = eye.func_72438_d(hit.field_72307_f);
            // Strict comparison: on equal distances the entity earlier in the list is kept.
            if (d < closestDist) { closestDist = d; closest = e; }
        }
        return closest;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e) {
        // The event fires for both phases; acting on END alone applies the pose once per tick.
        if (e.phase != TickEvent.Phase.END) return;
        if (frozen == null) return;
        if (frozen.field_70128_L) { frozen = null; return; }
        // Every position and angle field written below receives the same snapshot, so none of them
        // differs from the stored pose after this tick.
        frozen.func_70080_a(fx, fy, fz, fYaw, fPitch);
        frozen.field_70159_w = 0; frozen.field_70181_x = 0; frozen.field_70179_y = 0;
        frozen.field_70169_q = fx; frozen.field_70167_r = fy; frozen.field_70166_s = fz;
        frozen.field_70142_S = fx; frozen.field_70137_T = fy; frozen.field_70136_U = fz;
        frozen.field_70126_B = fYaw; frozen.field_70127_C = fPitch;
    }
}
