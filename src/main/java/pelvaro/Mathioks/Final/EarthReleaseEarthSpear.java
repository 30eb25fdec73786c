/*
 * Casting spawns one EntityEarthSpear with getDamage for the player and stack and posts a chat
 * line, only when handleClick passes. The player's ExtendedPlayer is fetched before that check, so
 * the lookup also happens for refused clicks.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityEarthSpear;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EarthReleaseEarthSpear extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (handleClick(stack, player, world)) {
            EntityEarthSpear spear = new EntityEarthSpear(world, player, getDamage(props, stack));
            world.func_72838_d(spear);
            player.func_146105_b(new ChatComponentText("Earth Release: Earth Flow Spear!!"));
        }
        return stack;
    }
}
