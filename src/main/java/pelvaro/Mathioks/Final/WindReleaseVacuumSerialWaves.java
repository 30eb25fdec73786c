/*
 * A jutsu item that fires three vacuum-wave projectiles in a timed burst. A use that passes
 * handleClick sets a FireMode flag and zeroes a counter in the stack's NBT. While the flag is on,
 * the per-tick update advances the counter and, on the server, spawns a wave at counts 5, 25 and
 * 45. At 50 it clears both the flag and the counter. A use while a burst is running only prints a
 * chat message, so bursts cannot overlap.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityWindVacuumSerialWaves;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WindReleaseVacuumSerialWaves extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player, int par4, boolean par5) {
		super.func_77663_a(stack, world, player, par4, par5);
		if ((EntityPlayer) player != null)
		{
		// The tag is created on the first update, with the flag off and the counter at 0. The use
		// method reads this tag without creating it.
		if (stack.field_77990_d == null)
		{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74757_a("FireMode", false);
			stack.field_77990_d.func_74768_a("counter", 0);
		}
		}
	
		boolean FireMode = stack.field_77990_d.func_74767_n("FireMode");
		int counter = stack.field_77990_d.func_74762_e("counter");
		if (FireMode)
		{
			// The counter is written back on every tick so it carries over between updates. Damage
			// is read fresh from the player's stats while firing, so each wave uses the current
			// value.
			counter++;
			stack.field_77990_d.func_74768_a("counter", counter);
			ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)player);
			double damage = getDamage(props, stack);
			// Only the server spawns waves. The client still advances its own counter and clears
			// its flag at 50.
			if (!world.field_72995_K && counter == 5)
			{
				world.func_72838_d(new EntityWindVacuumSerialWaves(world, (EntityPlayer) player, damage));
			}
			if (!world.field_72995_K && counter == 25)
			{
				world.func_72838_d(new EntityWindVacuumSerialWaves(world, (EntityPlayer) player, damage));
			}
			if (!world.field_72995_K && counter == 45)
			{
				world.func_72838_d(new EntityWindVacuumSerialWaves(world, (EntityPlayer) player, damage));
			}
			if (counter >= 50)
			{
				stack.field_77990_d.func_74768_a("counter", 0);
				FireMode = false;
				stack.field_77990_d.func_74757_a("FireMode", FireMode);
			}
		}
	}
		
	
            public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
            {
            	// handleClick decides whether the cast proceeds. The flag alone then decides
            	// between starting a burst and refusing.
            	if (handleClick(stack, player, world)) {
            	boolean FireMode = stack.field_77990_d.func_74767_n("FireMode");	

            	if (!FireMode)
            	{
            		FireMode = true;
            		stack.field_77990_d.func_74757_a("FireMode", FireMode);
            		stack.field_77990_d.func_74768_a("counter", 0);
            	}
            	else {
            		player.func_146105_b(new ChatComponentText("Not ready yet"));
            	}
            	}
            	return stack;
            }
	
}
