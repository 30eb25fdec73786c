/*
 * Right-clicking the item, once handleClick allows it, launches one CrystalDragonEntity from the
 * player and sends a chat message. The entity's damage comes from getDamage, and the stack is
 * returned unchanged.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CrystalDragonItem extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (handleClick(itemStack, player, world)) {
            ExtendedPlayer p = ExtendedPlayer.get(player);
            world.func_72838_d(new CrystalDragonEntity(world, player, getDamage(p, itemStack)));
            player.func_146105_b(new ChatComponentText("Crystal Dragon Jutsu"));
        }
        return itemStack;
    }
}
