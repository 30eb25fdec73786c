/*
 * Jutsu item that, on right-click, spawns a Great Fireball projectile from the player and
 * announces it in chat.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class InfernoGreatFireItem extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // handleClick from JutsuItem decides whether the cast goes ahead. The projectile's damage
        // comes from getDamage, given the player's ExtendedPlayer data and this stack.
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            world.func_72838_d(new InfernoGreatFireEntity(world, player, getDamage(props, stack)));
            player.func_146105_b(new ChatComponentText("Blaze Release: Great Fireball Jutsu!!"));
        }
        return stack;
    }

}
