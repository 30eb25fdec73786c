/*
 * Runs the Static Force jutsu as a timed mode kept in the item's NBT. A right-click starts a
 * 200-tick mode. While the mode is on, each inventory tick counts the timer down, sprays particles
 * around the holder and slows nearby mobs and other players. The click handler and the tick
 * handler share state only through the stack's counter and MistMode tags. The tick handler creates
 * those tags, and the click handler reads them without creating them. When the counter reaches
 * zero the tick handler clears MistMode, and only then can a later click start the mode again.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class LightningReleaseStaticForce extends JutsuItem {

    // Marks this jutsu as a pure debuff jutsu
    @Override
    protected boolean pureDebuffJutsu() {
        return true;
    }

    @Override
    public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
        super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);

        EntityPlayer player = (EntityPlayer) par3Entity;

        // Initialize NBT tags if not present
        if (player != null && par1ItemStack.field_77990_d == null) {
            // Tags are created only when the stack has none, so the stored timer and mode survive
            // across ticks.
            par1ItemStack.field_77990_d = new NBTTagCompound();
            par1ItemStack.field_77990_d.func_74768_a("counter", 0);
            par1ItemStack.field_77990_d.func_74768_a("stage", 0);
            par1ItemStack.field_77990_d.func_74768_a("particles", 0);
            par1ItemStack.field_77990_d.func_74757_a("MistMode", false);
        }

        boolean MistMode = par1ItemStack.field_77990_d.func_74767_n("MistMode");

        if (MistMode) {
            int counter = par1ItemStack.field_77990_d.func_74762_e("counter");

            // Countdown the counter if it's greater than 0
            if (counter > 0) {
                // A counter set to 200 by a click reaches 0 after 200 ticks, about ten seconds at
                // 20 ticks per second, and that last decrement also ends the mode at the check
                // below.
                counter--;
                par1ItemStack.field_77990_d.func_74768_a("counter", counter);
            }

            // Spawn particles around the player
            for (int i = 0; i < 10; i++) {
                // Particles start between the holder's feet and one block up, with random
                // horizontal velocity from a Gaussian.
                player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t, player.field_70163_u + par2World.field_73012_v.nextDouble() * 1.0, player.field_70161_v, par2World.field_73012_v.nextGaussian(), 0.0, par2World.field_73012_v.nextGaussian());
            }

            // Find all Entities in a bounding box around the player
            List<Entity> list = par2World.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - (double) 5, player.field_70163_u - (double) 3, player.field_70161_v - (double) 5, player.field_70165_t + (double) 5, player.field_70163_u + (double) 3,
                    player.field_70161_v + (double) 5));

            // Check if the player is in water or if the block below the player is water
            if (player.func_70090_H() || player.field_70170_p.func_147439_a(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u - 0.2 - player.field_70129_M), MathHelper.func_76128_c(player.field_70161_v)) == Blocks.field_150355_j) {
                // Expand the bounding box to a larger area if the player is in water
                list = par2World.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - (double) 20, player.field_70163_u - (double) 3, player.field_70161_v - (double) 20, player.field_70165_t + (double) 20, player.field_70163_u + (double) 3, player.field_70161_v + (double) 20));
            }

            if (player != null) {

                // Apply slowness to nearby entities
                for (int k2 = 0; k2 < list.size(); k2++) {
                    // Effects are applied only on the server; on the client this loop does nothing
                    // while particles and the countdown still run.
                    if (par2World.field_72995_K) continue;
                    Entity target = list.get(k2);
                    String user = player.func_110124_au().toString();
                    target.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);  //Calculate the distance between the target and the player.

                    // Only mobs pass this test: players extend EntityLivingBase but not
                    // EntityLiving, so neither the holder nor other players are slowed here.
                    if (target instanceof EntityLiving && target instanceof EntityLivingBase) {
                        // Slowness for 20 ticks at amplifier 6, which is level VII. It is
                        // reapplied each tick while the target stays in range, so it wears off
                        // about one second after the target leaves.
                        PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) target, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 6));
                    }

                    // Apply slowness to nearby players, except the user
                    if (target instanceof EntityPlayer && !target.func_110124_au().toString().equals(user)) {
                        // Players are matched by UUID string so the holder is skipped while every
                        // other player in range gets the same slowness.
                        PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) target, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 6));
                    }
                }
            }

            // Turn off the jutsu when the counter runs out
            if (counter == 0) {
                // The counter is already 0 here, so the next click passes the check in the click
                // handler and can restart the mode.
                MistMode = false;
                par1ItemStack.field_77990_d.func_74757_a("MistMode", MistMode);
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {

        if (handleClick(itemStack, player, world)) {
            int counter = itemStack.field_77990_d.func_74762_e("counter");

            // A click while the mode is still running, with the counter above zero, does nothing.
            if (counter == 0) {
                itemStack.field_77990_d.func_74768_a("counter", 200);
                itemStack.field_77990_d.func_74757_a("MistMode", true);
                player.func_146105_b(new ChatComponentText("Lightning Release: Static Force!"));
            }
        }

        return itemStack;
    }
}
