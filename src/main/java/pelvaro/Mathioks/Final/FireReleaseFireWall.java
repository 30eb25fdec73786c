/*
 * After handleClick allows the cast, builds a wall of fire blocks through BlockWall.createWall
 * with fixed shape arguments, the player and the item's damage, then confirms in chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.BlockWall;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class FireReleaseFireWall extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!this.handleClick(itemStack, player, world)) return itemStack;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Damage from getDamage is narrowed to float for createWall.
        BlockWall.createWall(1, 5, 1, 1, 5, world, ModBlocks.jutsuFire, player,
                (float) getDamage(props, itemStack));

        player.func_146105_b(new ChatComponentText("Flame Wall Jutsu!"));
        return itemStack;
    }
}
