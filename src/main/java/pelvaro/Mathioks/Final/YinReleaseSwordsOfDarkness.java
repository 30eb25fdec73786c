/*
 * An item used as a jutsu. On a successful click, it spawns one sword entity from the player, with
 * damage from the parent item's getDamage, then sends the jutsu name to the player.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.YinReleaseSwordsEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YinReleaseSwordsOfDarkness extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (this.handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // No position is set here, so where the sword starts is left to the entity's
            // constructor.
            YinReleaseSwordsEntity fireball1 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            world.func_72838_d(fireball1);

            player.func_146105_b(new ChatComponentText("Yin Release: Sword of Darkness"));
        }

        return stack;
    }
}
