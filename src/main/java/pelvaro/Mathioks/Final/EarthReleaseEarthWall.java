/*
 * Casting builds a wall of ModBlocks.jutsuDirt through BlockWall.createWall with the fixed
 * arguments 3, 4, 1, 1, 5 and posts a chat line, only when handleClick passes.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Jutsu.BlockWall;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EarthReleaseEarthWall extends JutsuItem {

    /**
     * Marks this jutsu as a utility jutsu for the base class.
     */
    @Override
    protected boolean utilityJutsu() {
        return true;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            BlockWall.createWall(3, 4, 1, 1, 5, world, ModBlocks.jutsuDirt, player);
            player.func_146105_b(new ChatComponentText("Earth Release: Earth-Style Wall!"));
        }
        return stack;
    }
}
