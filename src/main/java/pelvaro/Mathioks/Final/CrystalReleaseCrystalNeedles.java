/*
 * Casting spawns one EntityCrystalReleaseJutsu owned by the player, with damage from getDamage for
 * the player's stats and the stack, then sends a chat line. Nothing happens unless handleClick
 * returns true.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityCrystalReleaseJutsu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CrystalReleaseCrystalNeedles extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            world.func_72838_d(new EntityCrystalReleaseJutsu(world, player, getDamage(props, stack)));
            player.func_146105_b(new ChatComponentText("Crystal Release: Crystal Needles!"));
        }
        return stack;
    }
}
