/*
 * When handleClick returns true, spawns a WoodDragonEntity thrown by the player. Its damage comes
 * from getDamage on the player's ExtendedPlayer and the stack. The player is then sent the jutsu
 * name as chat text, and the same stack is returned in both cases.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WoodDragonItem extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (handleClick(stack, player, world)){
        ExtendedPlayer props = ExtendedPlayer.get(player);
        world.func_72838_d(new WoodDragonEntity(world, player, getDamage(props, stack)));
        player.func_146105_b(new ChatComponentText("Wood Dragon Jutsu"));}
        return stack;
    }
}
