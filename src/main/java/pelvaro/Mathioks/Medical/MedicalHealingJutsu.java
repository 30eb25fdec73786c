/*
 * Heals either a living entity on left-click or the caster on right-click, once handleClick
 * accepts the use. The amount is the caster's getHealing value, clamped to the receiver's maximum
 * health.
 */
package pelvaro.Mathioks.Medical;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class MedicalHealingJutsu extends JutsuItem {

    @Override
    protected boolean healJutsu() {
        return true;
    }


    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {

        if (handleClick(stack, player, target.field_70170_p) && target instanceof EntityLivingBase) { 

            EntityLivingBase entityLiving = (EntityLivingBase) target;
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Health 14 of 20 plus healing 10 gives min(24, 20) = 20, so health never exceeds the
            // maximum. The chat message still shows the full computed amount, truncated to int.
            entityLiving.func_70606_j(Math.min(entityLiving.func_110143_aJ() + (float) getHealing(props, stack), entityLiving.func_110138_aP()));
            player.func_146105_b(new ChatComponentText("Healing Touch! Healed " + (int) getHealing(props, stack) + " HP!"));

        }

        // Returning true cancels the normal attack, so the touched entity takes no hit.
        return true;

    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (handleClick(stack, player, world)) { 
            player.func_70606_j(Math.min(player.func_110143_aJ() + (float) getHealing(ExtendedPlayer.get(player), stack), player.func_110138_aP()));
            player.func_146105_b(new ChatComponentText("Healing Touch! Healed " + (int) getHealing(ExtendedPlayer.get(player), stack) + " HP!"));

        }
        return stack;
    }

}
