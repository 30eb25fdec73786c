/*
 * A summon jutsu that spawns tamed wood clones owned by the user. On the server, a cast first
 * counts the living clones in the world whose owner UUID matches the player. It refuses once that
 * count reaches getAllowedSummons for the stack's jutsu level. Otherwise handleClick gates the
 * cost, and a clone is placed at the player's position and facing. countOwnedSummons and
 * spawnOneSummon expose the same counting and spawning as overrides of the base class.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityWoodBunshin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class WoodClone extends JutsuItem {

	/**
	 * These inherited limits feed the base class's summon logic, including getAllowedSummons.
	 */
	public WoodClone() {
		maxSummons = 20;
		baseSummons = 4;
		masteryPerSlot = 6.0;
	}

	@Override
	protected boolean summonJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The client stops here, as handleClick would stop it.
		if (world.field_72995_K) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// The cap counts living clones in the whole world owned by this player, not clones from
		// this stack alone. It comes before handleClick, so a refused cast costs no chakra.
		int active = countOwnedClones(world, player);
		int allowed = getAllowedSummons(getJutsuLevel(stack));
		if (active >= allowed) {
			player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.RED + "Max wood clones active! (" + active + "/" + allowed + ")"));
			return stack;
		}
		if (handleClick(stack, player, world)) {
			EntityWoodBunshin entityBunshin = new EntityWoodBunshin(world, this.getDamage(props, stack));
			// Ownership is stored as the player's UUID string. countOwnedClones matches on exactly
			// this string, so both places must use the same format.
			entityBunshin.func_152115_b(player.func_110124_au().toString());
			entityBunshin.func_70903_f(true);
			entityBunshin.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
			// Head and body yaw copy the placement yaw, so the clone faces where the player faces
			// from its first tick.
			entityBunshin.field_70759_as = entityBunshin.field_70177_z;
			entityBunshin.field_70761_aq = entityBunshin.field_70177_z;
			// A cloneLifetime of zero or less makes no call here, leaving the clone's own lifetime
			// handling as it is.
			if (cloneLifetime > 0) entityBunshin.setMaxLifetimeTicks(cloneLifetime);
			world.func_72838_d(entityBunshin);
			player.func_146105_b(new net.minecraft.util.ChatComponentText("Wood Clone Jutsu!"));
		}
		return stack;
	}

	private int countOwnedClones(World world, EntityPlayer player) {
		int count = 0;
		// Scans the world's whole loaded entity list. Clones that are no longer alive are skipped,
		// so they no longer hold a slot against the cap.
		for (Object obj : world.field_72996_f) {
			if (obj instanceof pelvaro.Mathioks.Jutsu.EntityWoodBunshin) {
				net.minecraft.entity.Entity entity = (net.minecraft.entity.Entity) obj;
				if (entity.func_70089_S() && entity instanceof net.minecraft.entity.passive.EntityTameable) {
					String ownerUUID = ((net.minecraft.entity.passive.EntityTameable) entity).func_152113_b();
					if (ownerUUID != null && ownerUUID.equals(player.func_110124_au().toString())) count++;
				}
			}
		}
		return count;
	}

	@Override
	public int countOwnedSummons(World world, EntityPlayer player) {
		return countOwnedClones(world, player);
	}

	@Override
	protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		EntityWoodBunshin clone = new EntityWoodBunshin(world, this.getDamage(props, stack));
		clone.func_152115_b(player.func_110124_au().toString());
		clone.func_70903_f(true);
		clone.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
		clone.field_70759_as = clone.field_70177_z;
		clone.field_70761_aq = clone.field_70177_z;
		if (cloneLifetime > 0) clone.setMaxLifetimeTicks(cloneLifetime);
		world.func_72838_d(clone);
		return true;
	}
}
