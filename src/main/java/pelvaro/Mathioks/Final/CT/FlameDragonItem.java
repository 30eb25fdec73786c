/*
 * When used and handleClick allows it, spawns a FlameDragonEntity shot by the player with damage
 * from getDamage, and sends the player a chat line.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class FlameDragonItem extends JutsuItem {

    /**
     * The stack is returned unchanged whether or not the jutsu fired.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            FlameDragonEntity fireball2 = new FlameDragonEntity(world, player, getDamage(props, stack));
            world.func_72838_d(fireball2);
            player.func_146105_b(new ChatComponentText("Fire Release: Dragon Flame Jutsu!!"));
        }
        return stack;
    }
}
