/*
 * Implements a jutsu item that, when used, launches the Eggsorcism projectile if the player has
 * enough Genjutsu. Its tick handler first runs JutsuItem's update, then gives a tag-less stack
 * "On" = false and "Counter" = 0. Its use handler acts only when JutsuItem's handleClick returns
 * true, then reads the player's ExtendedPlayer data.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EasterGenjutsu extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity par3Entity,
			int par4, boolean par5) {
		super.func_77663_a(stack, world, par3Entity, par4, par5);

		if ((EntityPlayer) par3Entity != null) {
			if (stack.field_77990_d == null) {
				stack.field_77990_d = new NBTTagCompound();
				stack.field_77990_d.func_74757_a("On", false);
				stack.field_77990_d.func_74768_a("Counter", 0);
			}
		}
		if (stack.field_77990_d != null) {
			stack.field_77990_d.func_74767_n("On");
			stack.field_77990_d.func_74762_e("Counter");
		}
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// The threshold is inclusive: 30 spawns the projectile with getDamage from the same
			// props, while 29 only sends the shortage message.
			if (props.getGenjutsu() >= 30) {
				world.func_72838_d(new EasterEggsorcismEntity(world, player, getDamage(props, stack)));
				player.func_146105_b(new ChatComponentText("Genjutsu: Eggsorcism!"));
			}else {
				player.func_146105_b(new ChatComponentText("You do not have enough Genjutsu"));
			}
		}
		return stack;
	}
}
