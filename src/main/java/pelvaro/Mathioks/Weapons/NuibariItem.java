/*
 * Sword with a piercing dash. When its owner uses the ability while off cooldown and with enough
 * Kenjutsu, they are launched forward, and each living entity near them during the dash is struck
 * once and slowed. The dash state (start point, hit set, mover and dashing player) lives in fields
 * of the item instance rather than the stack, so a new dash replaces any earlier one's state. The
 * per-tick update counts down the stack cooldown, ends the dash past its range, on a wall hit or
 * when the item leaves the hand, and drives the movement helper. Mobs holding it lunge at their
 * target on their own 200-tick timer. Tuning values come from config and are also written to NBT.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pelvaro.Mathioks.DashMovement;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class NuibariItem extends NarutoSword {

    /**
     * Filled by loadConfig and overwritten by readFromNBT.
     */
    private double dashRange;
    private int dashCooldownTicks;
    private int slownessDurationTicks;
    private int slownessAmplifier;
    private double dashStrength;

    /**
     * Holds the entity ids already struck in the current dash, so each target is damaged only once
     * per dash. It is cleared when a dash starts or stops.
     */
    private final Set<Integer> dashHitEntities = new HashSet<Integer>();
    /**
     * isDashing together with dashPlayer limits the per-tick dash logic to the one player who
     * started the dash.
     */
    private boolean isDashing = false;
    private double dashStartX, dashStartY, dashStartZ;
    private DashMovement dashMovement;
    private EntityPlayer dashPlayer;

    @Override
    public void loadConfig() {
        super.loadConfig();
        if (configuration == null) return;
        // The category is the lower-cased simple class name, so a subclass reads its own section.
        String cfg = getClass().getSimpleName().toLowerCase();
        dashRange = configuration.get(cfg, "U DashRange", 15.0,
            "Maximum distance in blocks the piercing dash can travel").getDouble();
        dashCooldownTicks = configuration.get(cfg, "V DashCooldownTicks", 200,
            "Cooldown in ticks before the dash can be used again (default 200 = 10 seconds)").getInt();
        slownessDurationTicks = configuration.get(cfg, "W SlownessDurationTicks", 60,
            "Duration of the slowness effect applied to pierced entities in ticks (default 60 = 3 seconds)").getInt();
        slownessAmplifier = configuration.get(cfg, "X SlownessAmplifier", 3,
            "Amplifier level of the slowness effect (higher = stronger slow, 100 = near-frozen)").getInt();
        dashStrength = configuration.get(cfg, "Y DashStrength", 6.0,
            "Velocity strength of the dash \u2014 higher values make the dash faster and more instant").getDouble();
        // Each value is written back under its key, and the file is saved only when the
        // configuration reports a change.
        configuration.get(cfg, "U DashRange", 15.0).set(dashRange);
        configuration.get(cfg, "V DashCooldownTicks", 200).set(dashCooldownTicks);
        configuration.get(cfg, "W SlownessDurationTicks", 60).set(slownessDurationTicks);
        configuration.get(cfg, "X SlownessAmplifier", 3).set(slownessAmplifier);
        configuration.get(cfg, "Y DashStrength", 6.0).set(dashStrength);
        if (configuration.hasChanged()) configuration.save();
    }

    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        // Non-owners get the stack back untouched; everything below runs only on the server side.
        if (!isOwner(stack, player)) return stack;
        if (!world.field_72995_K) {
            // Created on demand, so the cooldown read below is 0 for a fresh stack.
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
            int cooldown = stack.field_77990_d.func_74762_e("NuibariCooldown");
            if (cooldown > 0) {
                // Integer division truncates, so 39 remaining ticks show as 1s and 19 show as 0s.
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Cooldown: " + (cooldown / 20) + "s"));
                return stack;
            }
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getKenjutsu() < requiredKenjutsu) {
                sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
                return stack;
            }
            // The start point is recorded so the update can measure distance travelled. Clearing
            // the hit set lets targets from an earlier dash be struck again.
            isDashing = true;
            dashPlayer = player;
            dashStartX = player.field_70165_t;
            dashStartY = player.field_70163_u;
            dashStartZ = player.field_70161_v;
            dashHitEntities.clear();
            dashMovement = new DashMovement(dashStrength, 0.5, dashRange);
            dashMovement.startDash(player);
            // The cooldown starts when the dash starts, so it counts down during the dash itself;
            // the default is 200 ticks.
            stack.field_77990_d.func_74768_a("NuibariCooldown", dashCooldownTicks);
        }
        return stack;
    }

    @Override
    public void onMobPostAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
        // When the attacker is not a player, null is passed as the cause. Both effects last 20
        // ticks, at amplifier 5 and -5.
        EntityPlayer caster = (attacker instanceof EntityPlayer) ? (EntityPlayer) attacker : null;
        PotionEffectUtils.applyEffectWithPlayerCause(caster, target,
            new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 5));
        PotionEffectUtils.applyEffectWithPlayerCause(caster, target,
            new PotionEffect(Potion.field_76430_j.field_76415_H, 20, -5));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        // Mob AI dash
        if (!world.field_72995_K && !(entity instanceof EntityPlayer) && entity instanceof EntityCreature && isHeld) {
            // The mob cooldown is stored per stack and drops by one each update while held; a
            // lunge is only tried once it reaches 0.
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
            int mobDashCd = stack.field_77990_d.func_74762_e("MobDashCooldown");
            if (mobDashCd > 0) {
                stack.field_77990_d.func_74768_a("MobDashCooldown", mobDashCd - 1);
            } else {
                EntityCreature mob = (EntityCreature) entity;
                EntityLivingBase target = mob.func_70638_az();
                if (target != null && target.func_70089_S()) {
                    double dist = mob.func_70032_d(target);
                    // A lunge happens only from beyond 3 blocks and within dashRange, which is 15
                    // by default.
                    if (dist > 3.0 && dist < dashRange) {
                        double dx = target.field_70165_t - mob.field_70165_t;
                        double dy = target.field_70163_u - mob.field_70163_u;
                        double dz = target.field_70161_v - mob.field_70161_v;
                        // Normalising the direction: dx 6, dy 0, dz 8 gives len 10, so with
                        // dashStrength 6.0 the horizontal velocity is (3.6, 4.8). The vertical
                        // part uses a fixed 0.5 factor.
                        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        if (len > 0) {
                            mob.field_70159_w = (dx / len) * dashStrength;
                            mob.field_70181_x = (dy / len) * 0.5;
                            mob.field_70179_y = (dz / len) * dashStrength;
                            mob.field_70133_I = true;
                        }
                        // A fixed 200 ticks, separate from the configured player cooldown.
                        stack.field_77990_d.func_74768_a("MobDashCooldown", 200);
                    }
                }
            }
        }

        // Player dash logic
        if (!world.field_72995_K && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;

            // decrement weapon cooldown
            if (stack.field_77990_d != null) {
                // This counts down whenever a player carries the stack, in any slot, held or not.
                int cooldown = stack.field_77990_d.func_74762_e("NuibariCooldown");
                if (cooldown > 0) {
                    stack.field_77990_d.func_74768_a("NuibariCooldown", cooldown - 1);
                }
            }

            if (isDashing && player == dashPlayer && isHeld) {
                // check if dash range exceeded or player hit a wall
                double distSq = (player.field_70165_t - dashStartX) * (player.field_70165_t - dashStartX) +
                                (player.field_70163_u - dashStartY) * (player.field_70163_u - dashStartY) +
                                (player.field_70161_v - dashStartZ) * (player.field_70161_v - dashStartZ);

                // Comparing squared distances avoids a square root: with a range of 15, the dash
                // stops once distSq reaches 225.
                if (distSq >= dashRange * dashRange || player.field_70123_F) {
                    stopDash(player);
                    return;
                }

                ExtendedPlayer props = ExtendedPlayer.get(player);
                // Damage is worked out once per tick and used for every target hit this tick.
                double damage = getDamage(props, stack);

                // scan for entities around the player's bounding box
                AxisAlignedBB scanBox = player.field_70121_D.func_72314_b(2.0, 1.0, 2.0);
                List nearbyEntities = world.func_72839_b(player, scanBox);

                for (Object obj : nearbyEntities) {
                    if (!(obj instanceof EntityLivingBase)) continue;
                    EntityLivingBase target = (EntityLivingBase) obj;

                    if (dashHitEntities.contains(target.func_145782_y())) continue;

                    // apply damage and slowness
                    dashHitEntities.add(target.func_145782_y());
                    target.func_70097_a(DamageSource.func_76365_a(player), (float) damage);
                    PotionEffectUtils.applyEffectWithPlayerCause(player, target,
                        new PotionEffect(Potion.field_76421_d.field_76415_H, slownessDurationTicks, slownessAmplifier));
                }
            } else if (isDashing && player == dashPlayer && !isHeld) {
                // Switching away from the item ends the dash at once.
                stopDash(player);
            }

            // update movement component if dashing
            if (isDashing && player == dashPlayer && dashMovement != null) {
                // Skipped after a stop, since stopDash clears both isDashing and the mover.
                dashMovement.updateDash(player);
            }
        }
    }

    /**
     * Resets all the shared dash state and zeroes the player's velocity, flagging the change so
     * the dash halts at once instead of coasting.
     */
    private void stopDash(EntityPlayer player) {
        isDashing = false;
        dashPlayer = null;
        dashHitEntities.clear();
        // stop dash movement
        player.field_70159_w = 0.0;
        player.field_70181_x = 0.0;
        player.field_70179_y = 0.0;
        player.field_70133_I = true;
        dashMovement = null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // Shows the item's current fields, so a range of 15.0 reads "15 blocks" and 60 ticks reads
        // "3.0s".
        list.add(EnumChatFormatting.DARK_GREEN + "Piercing Dash: " + String.format("%.0f", dashRange) + " blocks");
        list.add(EnumChatFormatting.DARK_GREEN + "Applies Slowness " + slownessAmplifier + " for " + String.format("%.1f", slownessDurationTicks / 20.0) + "s");
        if (stack.field_77990_d != null) {
            int cooldown = stack.field_77990_d.func_74762_e("NuibariCooldown");
            if (cooldown > 0) {
                list.add(EnumChatFormatting.RED + "Cooldown: " + (cooldown / 20) + "s");
            }
        }
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "Right-click to dash");
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.func_74780_a("nuiDashRange", dashRange);
        compound.func_74768_a("nuiDashCooldown", dashCooldownTicks);
        compound.func_74768_a("nuiSlowDuration", slownessDurationTicks);
        compound.func_74768_a("nuiSlowAmp", slownessAmplifier);
        compound.func_74780_a("nuiDashStrength", dashStrength);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        // Replaces the values loaded from config; any absent key gives 0 for its field.
        super.readFromNBT(compound);
        dashRange = compound.func_74769_h("nuiDashRange");
        dashCooldownTicks = compound.func_74762_e("nuiDashCooldown");
        slownessDurationTicks = compound.func_74762_e("nuiSlowDuration");
        slownessAmplifier = compound.func_74762_e("nuiSlowAmp");
        dashStrength = compound.func_74769_h("nuiDashStrength");
    }
}
