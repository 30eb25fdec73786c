/*
 * Summons insect clones on top of BaseSummonJutsuItem. The constructor sets the cap fields, and
 * the per-tick hook keeps the stack's summonMode tag present. A cast is refused once
 * countActiveSummons reaches getAllowedSummons for the jutsu level. Both the direct cast and
 * spawnOneSummon go through spawnConfiguredClone, which copies the stored mode into each
 * EntityAburameClone, so that tag decides every clone's combat mode.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityAburameClone;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class AburameInsectClone extends BaseSummonJutsuItem {

	/**
	 * This key is also handed to addSummonTooltip, so the tooltip reads the same value the clones
	 * receive.
	 */
	private static final String MODE_KEY = "summonMode";

	public AburameInsectClone() {
		// The cap is 3 and the start is 1, and masteryPerSlot is 10; getAllowedSummons reads these
		// three fields.
		this.maxSummons = 3;
		this.baseSummons = 1;
		this.masteryPerSlot = 10D;
		this.summonEntityClass = EntityAburameClone.class;
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
		super.func_77663_a(itemstack, world, entity, slot, selected);
		// The tag is created before it is read, because spawnConfiguredClone reads the mode from
		// field_77990_d with no null check of its own.
		if (itemstack.field_77990_d == null) {
			itemstack.field_77990_d = new NBTTagCompound();
		}
		final int mode = itemstack.field_77990_d.func_74762_e(MODE_KEY);
		// Reset any unknown mode value to the default
		if (mode != 1 && mode != 0) {
			itemstack.field_77990_d.func_74768_a(MODE_KEY, 1);
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		// The client stops here, as handleClick would stop it.
		if (world.field_72995_K) return itemstack;
		final ExtendedPlayer props = ExtendedPlayer.get(player);
		// The cap is checked before handleClick, so a refused cast costs no chakra. With 3
		// allowed and 3 active, the cast is refused and the message shows "(3/3)".
		final int active = countActiveSummons(world, player);
		final int allowed = getAllowedSummons(getJutsuLevel(itemstack));
		if (active >= allowed) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Max insect clones active! (" + active + "/" + allowed + ")"));
			return itemstack;
		}
		if (this.handleClick(itemstack, player, world)) {
			spawnConfiguredClone(itemstack, world, player, props);
			player.func_146105_b(new ChatComponentText("Hidden Jutsu: Insect Clone Technique!"));
		}
		return itemstack;
	}

	@Override
	protected boolean spawnOneSummon(ItemStack itemstack, World world, EntityPlayer player) {
		// props is looked up here because callers of spawnOneSummon do not pass one. The method
		// returns true after a single spawnConfiguredClone call.
		final ExtendedPlayer props = ExtendedPlayer.get(player);
		spawnConfiguredClone(itemstack, world, player, props);
		return true;
	}

	private void spawnConfiguredClone(ItemStack itemstack, World world, EntityPlayer player, ExtendedPlayer props) {
		final EntityAburameClone clone = new EntityAburameClone(world, this.getDamage(props, itemstack));
		clone.func_152115_b(player.func_110124_au().toString());
		clone.func_70903_f(true);
		// This is the value func_77663_a keeps under MODE_KEY.
		clone.setCombatMode(itemstack.field_77990_d.func_74762_e(MODE_KEY));
		// The clone is placed two blocks above the player and takes the player's field_70177_z,
		// which is then copied into field_70759_as and field_70761_aq so all three agree.
		clone.func_70080_a(player.field_70165_t, player.field_70163_u + 2.0, player.field_70161_v, player.field_70177_z, 0.0F);
		clone.field_70759_as = clone.field_70177_z;
		clone.field_70761_aq = clone.field_70177_z;
		// cloneLifetime is inherited. A value of 0 or less leaves the clone's lifetime untouched.
		if (cloneLifetime > 0) {
			clone.setMaxLifetimeTicks(cloneLifetime);
		}
		world.func_72838_d(clone);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
		super.func_77624_a(stack, player, list, flag);
		// Adds the shared summon lines under the title Insect Clone, reading the mode through
		// MODE_KEY.
		addSummonTooltip(list, stack, player, MODE_KEY, "Insect Clone");
	}
}
