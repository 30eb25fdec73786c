/*
 * Toggles an EarthMode flag on the stack with each allowed right-click, using item damage values 0
 * and 50 to mark off and on. While the owner holds the item in that mode, the update applies three
 * potion effects. On the branch where world.field_72995_K is false, it also drains chakra every 40
 * counter steps and turns the mode off once chakra falls below the requirement. The update creates
 * the NBT tag that the click handler reads.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class BoilReleaseUnrivalledStrength extends JutsuItem {
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    	ExtendedPlayer.get(player);
        if (this.handleClick(stack, player, world)) {
            boolean earthMode = stack.field_77990_d.func_74767_n("EarthMode");
            // Only damage values 0 and 50 toggle; any other value leaves the stack as it is.
            // Turning on also shows 8 smoke and 800 cloud particles at the player.
            if (stack.func_77960_j() == 0) {
            	earthMode = true;
            	stack.field_77990_d.func_74757_a("EarthMode", true);
            	stack.func_77964_b(50);
                for (int i = 0; i < 8; ++i) {
                    world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0D, 0.0D, 0.0D);
                }
                for (int i = 0; i < 800; ++i) {
                    world.func_72869_a("cloud", player.field_70165_t + world.field_73012_v.nextGaussian(), player.field_70163_u + world.field_73012_v.nextGaussian() * 0.25D, player.field_70161_v + world.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
                }
            } else if (stack.func_77960_j() == 50) {
            	earthMode = false;
            	stack.field_77990_d.func_74757_a("EarthMode", false);
            	stack.func_77964_b(0);
            }
        }
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Non-player holders get nothing, not even the JutsuItem update.
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);

            // Seeds the tag with the mode off and counter 0 the first time the item updates.
            if (stack.field_77990_d == null) {
                stack.field_77990_d = new NBTTagCompound();
                stack.field_77990_d.func_74757_a("EarthMode", false);
                stack.field_77990_d.func_74768_a("counter", 0);
            }

            // Effects apply only when the stored OwnerUUID string equals the holder's UUID string;
            // anyone else holding the stack gets nothing.
            if (stack.field_77990_d.func_74779_i("OwnerUUID").equals(player.func_110124_au().toString())) {
                ExtendedPlayer props = ExtendedPlayer.get(player);
                boolean earthMode = stack.field_77990_d.func_74767_n("EarthMode");
                if (earthMode) {
                    world.func_72869_a("cloud", entity.field_70165_t, entity.field_70163_u + 1, entity.field_70161_v, 0.0D, 0.0D, 0.0D);

                    // Each effect lasts 5 and is added only while absent, so it keeps being
                    // re-added after it ends for as long as the mode stays on. Amplifiers are 2, 2
                    // and 0.
                    if (!player.func_82165_m(Potion.field_76424_c.field_76415_H)) {
          	         	player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 5, 2));
          	        }
          	        if (!player.func_82165_m(Potion.field_76430_j.field_76415_H)) {
              	        player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 5, 2));
              	    }
          	        if (!player.func_82165_m(Potion.field_76420_g.field_76415_H)) {
          	         	player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 5, 0));
          	        }

                    int counter = stack.field_77990_d.func_74762_e("counter");

                    // drain chakra every 40 ticks, leave the mode when chakra runs short
                    if (!world.field_72995_K) {
                        // Example: counter 39 becomes 40, chakra is consumed, and counter restarts
                        // at 0. The counter is saved only while in this mode, so leaving and
                        // re-entering resumes from the stored value.
                        counter++;
                        if (counter >= 40) {
                            props.consumeChakra(getChakraRequirement(props, stack));
                            counter = 0;
                        }
                        stack.field_77990_d.func_74768_a("counter", counter);
                        // Checked on every call, not only after a drain, so the mode drops as soon
                        // as chakra is below one requirement. The damage value is reset to 0, so
                        // the next click turns the mode on again.
                        if (props.getCurrentChakra() < getChakraRequirement(props, stack)) {
                            stack.field_77990_d.func_74757_a("EarthMode", false);
                            stack.func_77964_b(0);
                        }
                    }
                }
            }
        }
    }
}
