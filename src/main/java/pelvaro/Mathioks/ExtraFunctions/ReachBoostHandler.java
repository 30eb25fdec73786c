package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.BijuuFormSize;
import pelvaro.Mathioks.Weapons.NarutoSword;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * Extends attack reach for any source:
 * - Eight Gates combat stance (server-side tick)
 * - Reach Boost item effect (server-side tick)
 * - Bijuu form body scale (server-side tick)
 *
 * Base combat reach = 3.0 blocks.
 * All entity detection runs on the server.
 */
public class ReachBoostHandler {

    /** Flat extra reach in blocks added by the Reach Boost item effect. */
    public static final double REACH_BONUS = 3.0;

    /** Server-authoritative base combat reach in blocks. */
    private static final double BASE_COMBAT_REACH = 3.0;

    // Tracks which players have already had their one-hit-per-swing applied this swing
    private final Set<Integer> processedSwings = new HashSet<Integer>();

    /**
     * Once per server tick, checks whether the player's swing should hit a target beyond normal
     * reach.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        if (!(event.player instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        ItemStack held = player.func_70694_bm();
        boolean hasReachBoost = props.reachBoostTicks > 0;
        boolean inCombatStance = held == null && props.inCombatStance();

        // Eight Gates combat stance extra reach: +2 at stage 1, +3 at stage 3, etc.
        double combatStanceBonus = 0.0;
        if (inCombatStance) {
            int gates = props.getEightGatesStage();
            // Integer division: stage 3 gives 2 + 1 = 3, and stages 0 and 1 both give 2.
            combatStanceBonus = 2.0 + gates / 2;
        }

        // Bijuu form: additional body scale also extends fist reach
        double bijuuExtra = BijuuFormSize.getReachExtra(player);

        // With no stance, no reach boost and no bijuu form, the total is zero and no extended
        // hit is attempted.
        double totalExtra = combatStanceBonus + (hasReachBoost ? REACH_BONUS : 0.0) + bijuuExtra;
        int id = player.func_145782_y();

        if (totalExtra <= 0.0) {
            processedSwings.remove(id);
            return;
        }

        // A NarutoSword in hand disables this path unless bijuuExtra is positive.
        if (held != null && held.func_77973_b() instanceof NarutoSword && bijuuExtra <= 0.0) {
            processedSwings.remove(id);
            return;
        }

        // Acts only on the tick a swing starts, when the swing progress counter is still 0.
        if (player.field_82175_bq && player.field_110158_av == 0) {
            // The set limits each swing to one extended hit; it is cleared once the player stops
            // swinging.
            if (!processedSwings.contains(id)) {
                processedSwings.add(id);
                double totalReach = BASE_COMBAT_REACH + totalExtra;
                // A minimum distance equal to base reach leaves closer targets to the normal
                // attack, so they are not hit twice.
                EntityLivingBase target = findTargetInReach(player, totalReach, BASE_COMBAT_REACH);
                if (target != null) {
                    player.func_71059_n(target);
                }
            }
        } else if (!player.field_82175_bq) {
            processedSwings.remove(id);
        }
    }

    private EntityLivingBase findTargetInReach(EntityPlayer player, double maxReach,
                                               double minDist) {
        double eyeY = BijuuFormSize.getEyeY(player);
        Vec3 eyePos = Vec3.func_72443_a(player.field_70165_t, eyeY, player.field_70161_v);
        Vec3 lookVec = player.func_70040_Z();
        Vec3 endPos = Vec3.func_72443_a(
                eyePos.field_72450_a + lookVec.field_72450_a * maxReach,
                eyePos.field_72448_b + lookVec.field_72448_b * maxReach,
                eyePos.field_72449_c + lookVec.field_72449_c * maxReach);

        // Extend the search box up to eye height when the eye sits above the bounding box top
        double eyeLift = Math.max(0.0, eyeY - player.field_70121_D.field_72337_e);
        // The box covers the player bounds swept along the look ray, lifted to eye height and
        // padded by 1 on every side, to catch boxes the ray merely grazes.
        AxisAlignedBB searchBox = player.field_70121_D
                .func_72321_a(lookVec.field_72450_a * maxReach, lookVec.field_72448_b * maxReach,
                        lookVec.field_72449_c * maxReach)
                .func_72321_a(0.0, eyeLift, 0.0)
                .func_72314_b(1.0D, 1.0D, 1.0D);

        List entities = player.field_70170_p.func_72839_b(player, searchBox);
        EntityLivingBase closest = null;
        // Starts above maxReach so any qualifying hit replaces it.
        double closestDist = maxReach + 1.0;

        for (Object obj : entities) {
            if (!(obj instanceof EntityLivingBase)) continue;
            EntityLivingBase entity = (EntityLivingBase) obj;
            float border = entity.func_70111_Y();
            // Expanding by the collision border matches the margin that vanilla ray picking
            // allows.
            AxisAlignedBB entityBB = entity.field_70121_D.func_72314_b(border, border, border);
            MovingObjectPosition hit = entityBB.func_72327_a(eyePos, endPos);
            if (hit != null) {
                double dist = eyePos.func_72438_d(hit.field_72307_f);
                // Only hits at or beyond minDist count
                if (dist >= minDist && dist < closestDist) {
                    closest = entity;
                    closestDist = dist;
                }
            }
        }
        return closest;
    }
}
