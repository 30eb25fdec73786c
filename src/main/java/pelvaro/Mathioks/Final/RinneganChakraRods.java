/*
 * Each use that handleClick accepts gives the caster one RinneganChakraRod item through
 * Helper.giveOrDropItem; the jutsu spawns no entity and sends no chat message.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RinneganChakraRods extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world))
            Helper.giveOrDropItem(player, new ItemStack(AddedItems.RinneganChakraRod, 1));
        return stack;
    }
}
