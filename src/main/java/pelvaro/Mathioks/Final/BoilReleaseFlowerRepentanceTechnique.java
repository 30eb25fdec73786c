/*
 * On an allowed use, sends a chat line and places eight EntityFlowerRepentance entities around the
 * player, each carrying a damage value from getDamage.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityFlowerRepentance;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BoilReleaseFlowerRepentanceTechnique extends JutsuItem {
   
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		ExtendedPlayer props = ExtendedPlayer.get(player);
        if (this.handleClick(stack, player, world))
        {
            player.func_146105_b(new ChatComponentText("Flower Repentance Technique!"));
            // The first four offsets are the corners at (±6, ±6), and the next four are points 6
            // out along a single axis. Together the eight outline a 12 by 12 square centred on the
            // player; offsetY is 0 in every call.
            spawnFlowerRepentance(world, player, props, 6.0, 0.0, 6.0, stack);
            spawnFlowerRepentance(world, player, props, -6.0, 0.0, -6.0, stack);
            spawnFlowerRepentance(world, player, props, 6.0, 0.0, -6.0, stack);
            spawnFlowerRepentance(world, player, props, -6.0, 0.0, 6.0, stack);

            spawnFlowerRepentance(world, player, props, 6.0, 0.0, 0.0, stack);
            spawnFlowerRepentance(world, player, props, 0.0, 0.0, 6.0, stack);
            spawnFlowerRepentance(world, player, props, -6.0, 0.0, 0.0, stack);
            spawnFlowerRepentance(world, player, props, 0.0, 0.0, -6.0, stack);
        }
		
        return stack;
    }
	
	private void spawnFlowerRepentance(World world, EntityPlayer player, ExtendedPlayer props, double offsetX, double offsetY, double offsetZ, ItemStack stack) {
	    // getDamage is asked once per entity, not once per cast.
	    double damage = getDamage(props, stack);
	    EntityFlowerRepentance flowerRepentance = new EntityFlowerRepentance(world, player, damage);
	    flowerRepentance.func_70107_b(player.field_70165_t + offsetX, player.field_70163_u + offsetY, player.field_70161_v + offsetZ);
	    world.func_72838_d(flowerRepentance);
	}
}
