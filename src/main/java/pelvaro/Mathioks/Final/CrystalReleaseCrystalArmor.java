/*
 * Runs a toggled buff. A right-click that passes handleClick flips the stack between func_77960_j
 * value 0 (off) and 50 (on), and mirrors that in the boolean "On" tag. Each update call keeps the
 * value and the tag in step, switches the buff off at zero chakra, and while on (with
 * world.field_72995_K false) keeps two potion effects up and drains chakra. The stack's tag is the
 * state the two methods share; the first update call for a player holder creates it.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CrystalReleaseCrystalArmor extends JutsuItem {

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isSelected) {
        super.func_77663_a(stack, world, entity, slotIndex, isSelected);

        // Creates the tag once, only for a player holder, with "On" false and both counters at 0.
        if ((entity instanceof EntityPlayer) && stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("On", false);
            stack.field_77990_d.func_74768_a("counter", 0);
            stack.field_77990_d.func_74768_a("counter2", 0);
        }

        boolean On = stack.field_77990_d.func_74767_n("On");
        ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)entity);

        // The stored value wins over the "On" flag: 50 forces on and 0 forces off, so setting the
        // value anywhere also switches the buff.
        if (stack.func_77960_j() == 50 && !On) {
            On = true;
            stack.field_77990_d.func_74757_a("On", On);
        }

        if (stack.func_77960_j() == 0 && On) {
            On = false;
            stack.field_77990_d.func_74757_a("On", On);
        }

        // This check runs before the drain below. Chakra at 1 drops to 0 on a counting call, and
        // the next call turns the buff off and resets the value to 0.
        if (props.getCurrentChakra() == 0 && On) {
            stack.func_77964_b(0);
            On = false;
            stack.field_77990_d.func_74757_a("On", On);
            ((EntityPlayer)entity).func_146105_b(new ChatComponentText("Crystal Release: Crystal Armor - DeActivated!"));
        }

        if (On && !world.field_72995_K) {
            // Each effect is reapplied only when it is absent, at duration 200 and amplifier 0.
            if (!((EntityPlayer)entity).func_82165_m(Potion.field_76429_m.field_76415_H)) {
                ((EntityPlayer)entity).func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 200, 0));
            }
            if (!((EntityPlayer)entity).func_82165_m(Potion.field_76420_g.field_76415_H)) {
                ((EntityPlayer)entity).func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 200, 0));
            }
            // drains one chakra every 20 ticks while active
            int counter = stack.field_77990_d.func_74762_e("counter");
            counter++;
            // Trace: a stored 19 becomes 20, chakra falls by 1 and 0 is stored; a smaller count is
            // saved incremented. The count only moves while the buff is on and the world flag is
            // false.
            if (counter >= 20) {
                props.setCurrentChakra(props.getCurrentChakra() - 1);
                stack.field_77990_d.func_74768_a("counter", 0);
            } else {
                stack.field_77990_d.func_74768_a("counter", counter);
            }
        }
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            boolean On = stack.field_77990_d.func_74767_n("On");

            // Only the two consistent states act. A mismatched pair, such as 50 with "On" false,
            // does nothing here until an update call re-syncs it.
            if (stack.func_77960_j() == 0 && !On) {
                player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 200, 0));
                player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 200, 0));
                player.func_146105_b(new ChatComponentText("Crystal Release: Crystal Armor!!"));
                stack.func_77964_b(50);
                stack.field_77990_d.func_74757_a("On", true);
            } else if (stack.func_77960_j() == 50 && On) {
                player.func_146105_b(new ChatComponentText("Crystal Release: Crystal Armor - DeActivated!"));
                stack.func_77964_b(0);
                stack.field_77990_d.func_74757_a("On", false);
            }
        }
        return stack;
    }
}
