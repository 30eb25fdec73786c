/*
 * A charged jutsu item whose state lives in the stack's NBT under charging, charge (0 to 100
 * percent) and chargeTicks. A server-side right-click starts charging once the user has 65
 * Kinjutsu and handleClick succeeds. While charging, the per-tick inventory update adds charge,
 * shows portal particles on the client and keeps two potion effects on the user on the server. A
 * second right-click, or holding any other stack, calls releaseJutsu. On the server this strikes
 * the living entity the user looks at within 30 blocks. A player target loses that percentage of
 * current chakra, any other target takes that fraction of getDamage, and the user then loses the
 * same fraction of current health but keeps at least 1.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class UzumakiReaperDeathSeal extends JutsuItem {

    /**
     * At 10 ticks per percent, a full charge takes 1000 ticks of holding.
     */
    private static final int CHARGE_RATE = 10; // ticks per 1% charge
    private static final double TARGET_RANGE = 30;

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) {
        super.func_77663_a(stack, world, par3Entity, par4, par5);
        if (!(par3Entity instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer) par3Entity;

        if (stack.field_77990_d == null)
            stack.field_77990_d = new NBTTagCompound();

        if (!stack.field_77990_d.func_74767_n("charging"))
            return;

        // Compares by reference, so a different stack, even of the same item, counts as letting go
        // and releases the charge.
        if (player.func_70694_bm() == null || player.func_70694_bm() != stack) {
            releaseJutsu(stack, world, player);
            return;
        }

        int chargeTicks = stack.field_77990_d.func_74762_e("chargeTicks");
        int currentCharge = stack.field_77990_d.func_74762_e("charge");
        chargeTicks++;
        // chargeTicks counts up to 10 and resets when a percent is added; at 100 percent it keeps
        // counting while charge stays capped.
        if (chargeTicks >= CHARGE_RATE && currentCharge < 100) {
            currentCharge++;
            stack.field_77990_d.func_74768_a("charge", currentCharge);
            chargeTicks = 0;
        }
        stack.field_77990_d.func_74768_a("chargeTicks", chargeTicks);

        if (world.field_72995_K && currentCharge > 0) {
            // One particle per 10 percent, at least one, spaced evenly on a 2-block circle around
            // the player at a random height up to 2. At 35 percent, 3 particles appear at 0, 120
            // and 240 degrees.
            int particleCount = Math.max(1, currentCharge / 10);
            for (int i = 0; i < particleCount; i++) {
                double angle = (Math.PI * 2 * i) / particleCount;
                double x = player.field_70165_t + Math.cos(angle) * 2;
                double z = player.field_70161_v + Math.sin(angle) * 2;
                double y = player.field_70163_u + world.field_73012_v.nextDouble() * 2.0;
                world.func_72869_a("portal", x, y, z, 0, 0.1, 0);
            }
        }

        // The effects last 30 ticks and are reapplied every tick, so they lapse shortly after
        // charging stops.
        if (!world.field_72995_K) {
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 2, true));
            player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 30, -5, true));
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client returns at once; charging is started and released from here only on the
        // server.
        if (world.field_72995_K) return stack;

        if (stack.field_77990_d == null)
            stack.field_77990_d = new NBTTagCompound();

        boolean charging = stack.field_77990_d.func_74767_n("charging");
        // Checked before the Kinjutsu and handleClick gates, so releasing never has to pass them
        // again.
        if (charging) {
            releaseJutsu(stack, world, player);
            return stack;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null || props.getKinjutsu() < 65) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need 65 Kinjutsu to use this"));
            return stack;
        }

        if (!handleClick(stack, player, world))
            return stack;

        // Charge state is written only after handleClick succeeds, and it starts from zero.
        stack.field_77990_d.func_74757_a("charging", true);
        stack.field_77990_d.func_74768_a("charge", 0);
        stack.field_77990_d.func_74768_a("chargeTicks", 0);

        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 2, true));
        // Applies the tick update's effects at once, before the first tick runs.
        player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 30, -5, true));

        return stack;
    }

    private void releaseJutsu(ItemStack stack, World world, EntityPlayer player) {
        if (stack.field_77990_d == null)
            return;

        // Reads the charge before clearing the tag; the reset happens on both sides even when
        // nothing is released.
        int charge = stack.field_77990_d.func_74762_e("charge");
        stack.field_77990_d.func_74757_a("charging", false);
        stack.field_77990_d.func_74768_a("charge", 0);
        stack.field_77990_d.func_74768_a("chargeTicks", 0);

        if (!world.field_72995_K) {
            // A release at 0 percent ends here.
            if (charge <= 0)
                return;

            float chargePercent = charge / 100.0f;
            EntityLivingBase target = getEntityPlayerIsLookingAt(player, TARGET_RANGE);
            // With no target the jutsu ends here, so the user pays no health cost.
            if (target == null) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No target found! You must look at your target."));
                return;
            }

            if (target instanceof EntityPlayer) {
                EntityPlayer targetPlayer = (EntityPlayer) target;
                ExtendedPlayer targetProps = ExtendedPlayer.get(targetPlayer);
                if (targetProps != null) {
                    int currentChakra = targetProps.getCurrentChakra();
                    // Drains a share of current chakra, cast down to int: 800 chakra at 25 percent
                    // loses 200, leaving 600.
                    int chakraToDrain = (int) (currentChakra * chargePercent);
                    targetProps.setCurrentChakra(Math.max(0, currentChakra - chakraToDrain));
                    // Sends the new chakra value to that player's client via SyncChakraMessage.
                    if (targetPlayer instanceof EntityPlayerMP) {
                        PacketDispatcher.sendTo(new SyncChakraMessage(targetProps), (EntityPlayerMP) targetPlayer);
                    }
                    targetPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "The Reaper has sealed " + charge + "% of your chakra!"));
                }
            } else {
                ExtendedPlayer props = ExtendedPlayer.get(player);
                if (props != null) {
                    double fullDamage = getDamage(props, stack);
                    // Damage scales with charge and is attributed to the user: a getDamage of 40
                    // at 25 percent deals 10.
                    float scaledDamage = (float) (fullDamage * chargePercent);
                    target.func_70097_a(DamageSource.func_76365_a(player), scaledDamage);
                }
            }

            float currentHealth = player.func_110143_aJ();
            float healthDrain = currentHealth * chargePercent;
            // Takes the same share of the user's current health, floored at 1: 20 health at 50
            // percent leaves 10, and at 100 percent leaves 1.
            float newHealth = Math.max(1.0f, currentHealth - healthDrain);
            player.func_70606_j(newHealth);
        }
    }

    /**
     * Returns the nearest living entity whose box, grown by its border size, is crossed by the
     * eye-level look ray of the given length; returns null if there is none.
     */
    private EntityLivingBase getEntityPlayerIsLookingAt(EntityPlayer player, double range) {
        net.minecraft.util.Vec3 look = player.func_70040_Z();
        net.minecraft.util.Vec3 start = net.minecraft.util.Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        net.minecraft.util.Vec3 end = net.minecraft.util.Vec3.func_72443_a(start.field_72450_a + look.field_72450_a * range, start.field_72448_b + look.field_72448_b * range, start.field_72449_c + look.field_72449_c * range);

        double expandBy = 1.0D;
        // Candidates come from the user's box stretched along the whole ray and grown by 1 on
        // every side, excluding the user. Blocks are never tested, so only entity boxes decide the
        // result.
        List<Entity> entities = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range).func_72314_b(expandBy, expandBy, expandBy));

        EntityLivingBase closest = null;
        double closestDist = range;

        for (Entity entity : entities) {
            if (!(entity instanceof EntityLivingBase))
                continue;
            float borderSize = entity.func_70111_Y();
            net.minecraft.util.AxisAlignedBB entityBB = entity.field_70121_D.func_72314_b(borderSize, borderSize, borderSize);
            net.minecraft.util.MovingObjectPosition hit = entityBB.func_72327_a(start, end);

            if (hit != null) {
                double dist = start.func_72438_d(hit.field_72307_f);
                // A hit replaces the current choice only if strictly closer, so on ties the first
                // entity found wins, and hits at exactly range are ignored.
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = (EntityLivingBase) entity;
                }
            }
        }

        return closest;
    }

}
