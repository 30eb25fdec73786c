/*
 * Announces the curse in chat and spawns an EntityYamanakaMindCurse for the caster when a click is
 * accepted, but only while the stack's Shot and Mid flags are both false. The per-tick update
 * gives a server-side holder's stack its default NBT the first time it has no tag.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityYamanakaMindCurse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YamanakaCurse extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity par3Entity, int par4, boolean par5)
	{
		super.func_77663_a(itemStack, world, par3Entity, par4, par5);

		// Server side: set up the default jutsu state on first update
		if (!world.field_72995_K && (EntityPlayer)par3Entity != null)
		{
			// Runs only when the stack has no tag, so values already stored are never reset to
			// these defaults.
			if (itemStack.field_77990_d == null)
			{
				itemStack.field_77990_d = new NBTTagCompound();
				itemStack.field_77990_d.func_74757_a("Shot", false);
				itemStack.field_77990_d.func_74757_a("Mid", false);
				itemStack.field_77990_d.func_74780_a("locX", 0);
				itemStack.field_77990_d.func_74780_a("locY", 0);
				itemStack.field_77990_d.func_74780_a("locZ", 0);
				itemStack.field_77990_d.func_74768_a("counter", 0);
			}

			if (itemStack.field_77990_d != null)
			{

			}
		}
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			// This class only ever writes Shot and Mid as false, in the defaults, so any true
			// value reaching this check comes from elsewhere.
			if (!itemStack.field_77990_d.func_74767_n("Shot")) {
				if (!itemStack.field_77990_d.func_74767_n("Mid")) {
					player.func_146105_b(new ChatComponentText("Mind Body Curse Puppet Jutsu!!"));
					world.func_72838_d(new EntityYamanakaMindCurse(world, player));
				}
			}
		}
		return itemStack;
	}

}
