package pelvaro.Mathioks.Weapons;

import java.lang.reflect.Field;
import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuThrowable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Gunbai — a war fan that redirects incoming projectiles back at their
 * thrower. Shift-right-click raises it (sets the "blocking" NBT flag and puts
 * the item in use for at most 2 seconds). While it is raised and held in use,
 * the first small projectile heading towards the player is reflected, which
 * lowers the fan and starts the cooldown. Lowering it early or letting the
 * use time run out also starts the cooldown.
 */
public class GunbaiItem extends NarutoSword {

    /**
     * Also the in-use length passed to the player, so the guard ends on its own after 40 ticks
     * even if nothing is reflected.
     */
    private static final int GUARD_DURATION = 40; // 2 seconds
    /**
     * Counted down once per update tick in func_77663_a, so 200 ticks is about 10 seconds at 20
     * ticks per second.
     */
    private static final int COOLDOWN_TICKS = 200; // 10 seconds cooldown
    private static final float MAX_REFLECTABLE_SIZE = 4.0F; // Can only reflect projectiles up to this size

    @Override
    public int func_77626_a(ItemStack stack) {
        return GUARD_DURATION;
    }

    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();

        // A non-owner of a soulbound fan gets no guard and starts no cooldown.
        if (soulbound && !isOwner(stack, player)) {
            return stack;
        }

        // Check cooldown
        int cooldown = stack.field_77990_d.func_74762_e("cooldown");
        // Returns before the blocking flag is set, so pressing during cooldown neither raises the
        // fan nor resets the timer.
        if (cooldown > 0) {
            return stack; // Still on cooldown
        }

        // Activate blocking in NBT
        stack.field_77990_d.func_74757_a("blocking", true);

        // Set item as in use for proper equipped animation
        player.func_71008_a(stack, this.func_77626_a(stack));

        return stack;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();

        // Deactivate blocking
        stack.field_77990_d.func_74757_a("blocking", false);

        // Start cooldown
        stack.field_77990_d.func_74768_a("cooldown", COOLDOWN_TICKS);

        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int par4, boolean par5) {
        super.func_77663_a(stack, world, entity, par4, par5);

        if (!(entity instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) entity;
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();

        // Update cooldown
        int cooldown = stack.field_77990_d.func_74762_e("cooldown");
        // The cooldown only ticks while the stack is updated in a player's inventory; it never
        // drops below zero.
        if (cooldown > 0) {
            stack.field_77990_d.func_74768_a("cooldown", cooldown - 1);
        }

        // While blocking (has blocking flag in NBT), check for projectiles and reflect them
        if (!world.field_72995_K && stack.field_77990_d.func_74767_n("blocking") && player.func_70694_bm() == stack) {
            // Only check for projectiles if the player is actually using the item (right-click held)
            if (player.func_71039_bw()) {
                checkAndReflectProjectiles(world, player, stack);
            }
        }
    }

    /**
     * Checks for nearby projectiles while blocking and reflects them.
     */
    private void checkAndReflectProjectiles(World world, EntityPlayer player, ItemStack stack) {
        // Get all entities within 2 blocks of the player's bounding box
        double detectRange = 2.0;
        // Grows the player's box by 2 blocks on every axis, so a projectile must already be close
        // before it is turned.
        AxisAlignedBB detectionBox = player.field_70121_D.func_72314_b(detectRange, detectRange, detectRange);
        List<Entity> nearbyEntities = world.func_72839_b(player, detectionBox);

        for (Entity entity : nearbyEntities) {
            // Check if it's a projectile that can be reflected
            if (isReflectableProjectile(entity, player)) {
                double dx = player.field_70165_t - entity.field_70165_t;
                double dy = (player.field_70163_u + player.func_70047_e() / 2.0F) - entity.field_70163_u;
                double dz = player.field_70161_v - entity.field_70161_v;

                // Check if projectile is moving towards player
                double dotProduct = entity.field_70159_w * dx + entity.field_70181_x * dy + entity.field_70179_y * dz;
                // A positive dot product of velocity with the projectile-to-player offset means it
                // is closing in; passing or receding ones are ignored.
                if (dotProduct > 0) {
                    // Projectile is heading towards player, reflect it
                    reflectProjectile(entity, player);

                    // Deactivate blocking
                    stack.field_77990_d.func_74757_a("blocking", false);
                    // Same cooldown as lowering the fan by hand, so a reflection gives no faster
                    // re-raise.
                    stack.field_77990_d.func_74768_a("cooldown", COOLDOWN_TICKS);

                    // Stop player from using the item
                    player.func_71041_bz();

                    // Only reflect one projectile per check
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Gunbai reflected a projectile!"));
                    // Returning after the first hit leaves any other nearby projectiles untouched
                    // for this use.
                    return;
                }
            }
        }
    }

    /**
     * Checks if an entity is a projectile that can be reflected.
     */
    private boolean isReflectableProjectile(Entity entity, EntityPlayer player) {
        // Check if it's a known projectile type
        boolean isProjectile = entity instanceof EntityThrowable || entity instanceof JutsuThrowable;

        if (!isProjectile) return false;

        // Check size constraint
        if (entity.field_70130_N > MAX_REFLECTABLE_SIZE || entity.field_70131_O > MAX_REFLECTABLE_SIZE) {
            return false;
        }

        // Check if it's not from the player
        if (entity instanceof JutsuThrowable) {
            EntityLivingBase thrower = ((JutsuThrowable) entity).getThrower();
            // The player's own projectiles are skipped so raising the fan does not bounce back
            // their shots.
            if (thrower == player) return false;
        }

        if (entity instanceof EntityThrowable) {
            EntityLivingBase thrower = ((EntityThrowable) entity).func_85052_h();
            if (thrower == player) return false;
        }

        return true;
    }

    /**
     * Reflects a projectile back at the thrower.
     */
    private void reflectProjectile(Entity entity, EntityPlayer player) {
        // Try to find the original thrower
        EntityLivingBase originalThrower = null;

        if (entity instanceof JutsuThrowable) {
            originalThrower = ((JutsuThrowable) entity).getThrower();
        } else if (entity instanceof EntityThrowable) {
            originalThrower = ((EntityThrowable) entity).func_85052_h();
        }

        // If we found the thrower, aim at them; otherwise just reverse velocity
        if (originalThrower != null) {
            double dx = originalThrower.field_70165_t - entity.field_70165_t;
            double dy = (originalThrower.field_70163_u + originalThrower.func_70047_e() / 2.0F) - entity.field_70163_u;
            double dz = originalThrower.field_70161_v - entity.field_70161_v;

            // Zero length means the projectile sits on the thrower's aim point; velocity is then
            // left unchanged.
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length > 0) {
                // Normalize and apply at same speed as original
                double speed = Math.sqrt(entity.field_70159_w * entity.field_70159_w +
                    entity.field_70181_x * entity.field_70181_x +
                    entity.field_70179_y * entity.field_70179_y);

                // Only the direction changes: a projectile at speed 1.5 still moves at 1.5, now
                // aimed at the thrower's mid-height.
                entity.field_70159_w = (dx / length) * speed;
                entity.field_70181_x = (dy / length) * speed;
                entity.field_70179_y = (dz / length) * speed;
            }
        } else {
            // Just reverse the velocity
            entity.field_70159_w = -entity.field_70159_w;
            entity.field_70181_x = -entity.field_70181_x;
            entity.field_70179_y = -entity.field_70179_y;
        }

        // Change ownership so damage goes to the player
        if (entity instanceof JutsuThrowable) {
            // Both throwerId and thrower are set so the projectile credits its hits to the
            // reflecting player.
            try {
                java.lang.reflect.Field throwerIdField = JutsuThrowable.class.getDeclaredField("throwerId");
                throwerIdField.setAccessible(true);
                throwerIdField.setInt(entity, player.func_145782_y());

                java.lang.reflect.Field throwerField = JutsuThrowable.class.getDeclaredField("thrower");
                throwerField.setAccessible(true);
                throwerField.set(entity, player);
            } catch (Exception e) {
                // If reflection fails, projectile might not damage player but at least it's reflected
            }
        } else if (entity instanceof EntityThrowable) {
            try {
                // field_70192_c is the field name in EntityThrowable for the thrower
                java.lang.reflect.Field throwerField = EntityThrowable.class.getDeclaredField("field_70192_c");
                throwerField.setAccessible(true);
                throwerField.set(entity, player);
            } catch (Exception e) {
                // Try the deobfuscated name
                try {
                    // Used when the SRG name is not found, as in an environment with readable
                    // field names.
                    java.lang.reflect.Field throwerField = EntityThrowable.class.getDeclaredField("thrower");
                    throwerField.setAccessible(true);
                    throwerField.set(entity, player);
                } catch (Exception e2) {
                    // If reflection fails, projectile might not damage player but at least it's reflected
                }
            }
        }
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int itemInUseCount) {
        // Reset blocking state when player releases right-click
        if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("blocking")) {
            stack.field_77990_d.func_74757_a("blocking", false);
            stack.field_77990_d.func_74768_a("cooldown", COOLDOWN_TICKS);
        }
    }
}
