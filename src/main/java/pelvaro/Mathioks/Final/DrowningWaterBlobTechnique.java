/*
 * Casting spawns one DrowningWaterBlobEntity for the player and announces it, but only when
 * handleClick returns true.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.DrowningWaterBlobEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class DrowningWaterBlobTechnique extends JutsuItem {
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // getDamage gives a double that is passed to the blob's constructor unchanged.
            double damage = getDamage(props, stack);
            DrowningWaterBlobEntity blob = new DrowningWaterBlobEntity(world, player, damage);
            world.func_72838_d(blob);
            player.func_146105_b(new ChatComponentText("Drowning Water Blob Technique!"));
        }
        return stack;
    }
}
