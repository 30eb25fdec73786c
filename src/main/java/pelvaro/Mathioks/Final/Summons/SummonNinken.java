/*
 * Use passes through handleClick first; on the server it then reads one damage value from the
 * caster's data and the held stack, builds one entity of each ninken class with it and places them
 * around the caster.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken1Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken2Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken3Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken4Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken5Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken6Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken7Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken8Entity;

import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Summons the eight ninken at once, in a ring around the caster, each one tamed to him.
 */
public class SummonNinken extends JutsuItem {

	@Override
	protected boolean summonJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click returns at once, with no dogs spawned and no chat message.
		if (!handleClick(stack, player, world)) return stack;
		// Only a non-remote world creates and adds the dogs; the client skips this block.
		if (!world.field_72995_K) {
			double damage = getDamage(ExtendedPlayer.get(player), stack);
			EntityTameable[] ninken = {
				new Ninken1Entity(world, damage), new Ninken2Entity(world, damage),
				new Ninken3Entity(world, damage), new Ninken4Entity(world, damage),
				new Ninken5Entity(world, damage), new Ninken6Entity(world, damage),
				new Ninken7Entity(world, damage), new Ninken8Entity(world, damage)
			};
			// With eight dogs the angle steps by pi/4; for i = 2 it is pi/2, giving cos 0 and sin
			// 1, so that dog stands 2 blocks along +z.
			for (int i = 0; i < ninken.length; i++) {
				// Two blocks from the caster, 45 degrees apart.
				double angle = i * Math.PI / 4.0D;
				EntityTameable dog = ninken[i];
				dog.func_152115_b(player.func_110124_au().toString());
				// Owner and tamed state are set before the dog is added to the world.
				dog.func_70903_f(true);
				dog.func_70080_a(player.field_70165_t + 2.0D * Math.cos(angle), player.field_70163_u,
						player.field_70161_v + 2.0D * Math.sin(angle), player.field_70177_z, 0.0F);
				world.func_72838_d(dog);
			}
		}
		// Sits outside the server check, so it runs on each side once handleClick passes.
		player.func_146105_b(new ChatComponentText("Summoning Jutsu: Ninken!"));
		return stack;
	}
}
