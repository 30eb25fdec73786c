/*
 * Tethers the player to the entity under the crosshair for a fixed number of ticks and pushes that
 * entity sideways, following where the player looks. With at least 40 Kinjutsu, using the item
 * either cancels a running tether or ray-casts up to MAX_RANGE for a target, then stores its id
 * and PULL_DURATION in the stack's NBT. Each update reads those two keys. The client draws a
 * particle line to the target. The server nudges the target's motion, counts the ticks down, and
 * clears the id when the ticks run out or the target is gone.
 */
package pelvaro.Mathioks.Kinjutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ChakraThreads extends JutsuItem {

    @Override
    protected boolean utilityJutsu() {
        return true;
    }

    /**
     * Length in blocks of the crosshair ray used to pick a target.
     */
    private static final double MAX_RANGE = 20.0;
    /**
     * Number of server updates a tether lasts.
     */
    private static final int PULL_DURATION = 60;
    /**
     * Scale applied to the sideways part of the look vector each tick. A look fully perpendicular
     * to the target direction adds 0.45 to the target's motion per tick.
     */
    private static final double PULL_STRENGTH = 0.45;

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) {
        super.func_77663_a(stack, world, par3Entity, par4, par5);

        // Only players can drive a tether, because it needs their look vector and eye height.
        if (!(par3Entity instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) par3Entity;

        // Tags start with no target (-1) and no ticks, so nothing happens until the item is used.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74768_a("pullTargetId", -1);
            stack.field_77990_d.func_74768_a("pullTicksLeft", 0);
        }

        int ticksLeft = stack.field_77990_d.func_74762_e("pullTicksLeft");
        // Idle stacks stop here on both sides.
        if (ticksLeft <= 0) return;

        // When field_72995_K is true (the client), the code only draws particles and never writes
        // the NBT; only the server counts the ticks down.
        if (world.field_72995_K) {
            // Client: draw a thin reddust line from player to target
            Entity target = world.func_73045_a(stack.field_77990_d.func_74762_e("pullTargetId"));
            if (target != null) {
                double dx = target.field_70165_t - player.field_70165_t;
                // The line aims from the player's eye height, func_70047_e, to the target's y plus
                // half its field_70131_O.
                double dy = (target.field_70163_u + target.field_70131_O * 0.5) - (player.field_70163_u + player.func_70047_e());
                double dz = target.field_70161_v - player.field_70161_v;
                // spawn a few particles along the line to indicate a tether
                for (int i = 0; i < 4; i++) {
                    // t takes the values 0, 0.25, 0.5 and 0.75, so four particles run from the eye
                    // toward the target, with none placed on the target itself.
                    double t = i / 4.0;
                    world.func_72869_a("reddust", player.field_70165_t + dx * t, player.field_70163_u + player.func_70047_e() + dy * t, player.field_70161_v + dz * t, 0.0, 0.0, 1.0);
                }
            }
            return;
        }

        // server: apply pull force
        int targetId = stack.field_77990_d.func_74762_e("pullTargetId");
        Entity target = world.func_73045_a(targetId);
        // A missing target, or one with field_70128_L set, ends the tether in the else branch.
        if (target != null && !target.field_70128_L) {
            double radX = target.field_70165_t - player.field_70165_t;
            double radY = (target.field_70163_u + target.field_70131_O * 0.5) - (player.field_70163_u + player.func_70047_e());
            double radZ = target.field_70161_v - player.field_70161_v;
            // radLen normalises the player-to-target vector. Below 0.001 it is forced to 1, so a
            // target at the eye gives a near-zero vector instead of a division by zero.
            double radLen = Math.sqrt(radX * radX + radY * radY + radZ * radZ);
            if (radLen < 0.001) radLen = 1.0;
            radX /= radLen; radY /= radLen; radZ /= radLen;

            // player's look vector
            Vec3 lookVec = player.func_70040_Z();
            double lx = lookVec.field_72450_a, ly = lookVec.field_72448_b, lz = lookVec.field_72449_c;

            // project look vector onto plane perpendicular to radial direction so pulling is side-to-side
            double dot = lx * radX + ly * radY + lz * radZ;
            double perpX = lx - dot * radX;
            double perpY = ly - dot * radY;
            double perpZ = lz - dot * radZ;

            // apply small motion in perpendicular direction
            target.field_70159_w += perpX * PULL_STRENGTH;
            target.field_70181_x += perpY * PULL_STRENGTH;
            target.field_70179_y += perpZ * PULL_STRENGTH;
            target.field_70133_I = true;
            target.field_70143_R = 0.0F;

            // periodic bow sound
            if (ticksLeft % 20 == 0) {
                world.func_72956_a(player, "random.bow", 0.15F, 1.8F + world.field_73012_v.nextFloat() * 0.2F);
            }

            // decrement ticks and clear when done
            stack.field_77990_d.func_74768_a("pullTicksLeft", ticksLeft - 1);
            if (ticksLeft - 1 <= 0) {
                stack.field_77990_d.func_74768_a("pullTargetId", -1);
            }
        } else {
            // target invalid or dead -> reset
            stack.field_77990_d.func_74768_a("pullTicksLeft", 0);
            stack.field_77990_d.func_74768_a("pullTargetId", -1);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // A false return from handleClick leaves the stack untouched.
        if (!handleClick(stack, player, world)) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return stack;

        // The item can be used before its first update, so the tag is created here with the same
        // idle defaults.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74768_a("pullTargetId", -1);
            stack.field_77990_d.func_74768_a("pullTicksLeft", 0);
        }

        // The Kinjutsu check comes before the cancel check, so a player below 40 cannot release a
        // running tether by clicking either.
        if (props.getKinjutsu() < 40) {
            player.func_146105_b(new ChatComponentText("You need at least 40 Kinjutsu to use this"));
            return stack;
        }

        // If already pulling, clicking again cancels the pull
        if (stack.field_77990_d.func_74762_e("pullTicksLeft") > 0) {
            stack.field_77990_d.func_74768_a("pullTicksLeft", 0);
            stack.field_77990_d.func_74768_a("pullTargetId", -1);
            player.func_146105_b(new ChatComponentText("Chakra Threads released."));
            return stack;
        }

        Entity target = findEntityAtCrosshair(player, MAX_RANGE);
        if (target == null) {
            player.func_146105_b(new ChatComponentText("No target found."));
            return stack;
        }

        // The stored value is the entity's func_145782_y, which each update looks up again in the
        // world.
        stack.field_77990_d.func_74768_a("pullTargetId", target.func_145782_y());
        stack.field_77990_d.func_74768_a("pullTicksLeft", PULL_DURATION);
        player.func_146105_b(new ChatComponentText("Forbidden Jutsu: Chakra Threads!"));
        world.func_72956_a(player, "random.bow", 0.6F, 1.5F);
        return stack;
    }

    // Find an entity near player's crosshair using simple ray-AABB expansion
    private Entity findEntityAtCrosshair(EntityPlayer player, double maxRange) {
        // The ray starts at eye height and runs maxRange along the look vector. Candidates come
        // from the player's bounding box stretched along that ray and grown by 1 on every side,
        // which limits the world query to that region.
        Vec3 eyePos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 lookVec = player.func_70040_Z();
        Vec3 endPos = Vec3.func_72443_a(eyePos.field_72450_a + lookVec.field_72450_a * maxRange,
                                       eyePos.field_72448_b + lookVec.field_72448_b * maxRange,
                                       eyePos.field_72449_c + lookVec.field_72449_c * maxRange);

        double expand = 1.0;
        AxisAlignedBB searchBox = player.field_70121_D.func_72321_a(lookVec.field_72450_a * maxRange,
                lookVec.field_72448_b * maxRange,
                lookVec.field_72449_c * maxRange).func_72314_b(expand, expand, expand);

        List entities = player.field_70170_p.func_72839_b(player, searchBox);
        Entity closestEntity = null;
        // Starting closestDist at maxRange drops any hit at or beyond the range.
        double closestDist = maxRange;

        for (Object obj : entities) {
            Entity entity = (Entity) obj;
            if (entity == player) continue;

            // Each candidate's box is grown by its own func_70111_Y margin before the ray test,
            // and the nearest hit point wins.
            float border = entity.func_70111_Y();
            AxisAlignedBB entityBB = entity.field_70121_D.func_72314_b(border, border, border);
            MovingObjectPosition hit = entityBB.func_72327_a(eyePos, endPos);

            if (hit != null) {
                double dist = eyePos.func_72438_d(hit.field_72307_f);
                if (dist < closestDist) {
                    closestDist = dist;
                    closestEntity = entity;
                }
            }
        }

        // Returns null when the ray hits no entity.
        return closestEntity;
    }

}
