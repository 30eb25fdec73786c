/*
 * Summons shadow clones three at a time on a server-side right-click, up to the cap that
 * getAllowedSummons derives from the stack's jutsu level. Clones are tamed EntityBunshin entities
 * that carry the caster's UUID string, the jutsu damage and, when configured, a lifetime.
 * countOwnedEntities finds them again by that string, and the same count feeds both the
 * right-click cap and JutsuItem's countOwnedSummons hook. spawnOneSummon adds a single clone at
 * the caster's position for the parent class.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityBunshin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KageBunshinMulti extends JutsuItem {

	/**
	 * Number of clones added per cast, before the cap trims it.
	 */
	private static final int CLONES_PER_CAST = 3;
	private static final int MAX_CLONES = 3;

	/**
	 * Initial caps: an absolute maximum of 30, 3 slots at the start, and masteryPerSlot set to 10.
	 */
	public KageBunshinMulti() {
		this.maxSummons = 30;
		this.baseSummons = 3;
		this.masteryPerSlot = 10;
	}

	@Override
	protected boolean summonJutsu() { return true; }

	@Override
	public net.minecraft.item.ItemStack func_77659_a(net.minecraft.item.ItemStack stack,
			World world, EntityPlayer player)
	{
		// The client stops here, as handleClick would stop it.
		if (world.field_72995_K) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// Counts clones by owner UUID string, so clones still count for a player who has
		// relogged. The cap comes before handleClick, so a refused cast costs no chakra.
		int active = countOwnedEntities(world, player, EntityBunshin.class);
		int allowed = getAllowedSummons(getJutsuLevel(stack));

		if (active >= allowed) {
			player.func_146105_b(new net.minecraft.util.ChatComponentText(
					net.minecraft.util.EnumChatFormatting.RED + "Max shadow clones active! (" + active + "/" + allowed + ")"));
			return stack;
		}

		if (handleClick(stack, player, world)) {
			// Never more than three and never past the cap: with 5 allowed and 4 alive, min(3, 1)
			// gives 1 clone.
			int toSpawn = Math.min(CLONES_PER_CAST, allowed - active);

			for (int i = 0; i < toSpawn; i++) {
				EntityBunshin clone = new EntityBunshin(world, getDamage(props, stack));
				clone.func_152115_b(player.func_110124_au().toString());
				clone.func_70903_f(true);
				// Every clone is placed on the caster's spot one block up, with no spread, facing
				// the caster's yaw.
				clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1,
						player.field_70161_v, player.field_70177_z, 0.0F);
				clone.field_70759_as = clone.field_70177_z;
				clone.field_70761_aq = clone.field_70177_z;
				// Applied only when the configured lifetime is above zero; otherwise the clone
				// keeps the lifetime it was constructed with.
				if (cloneLifetime > 0) clone.setMaxLifetimeTicks(cloneLifetime);
				clone.setSpawnerJutsuClass(KageBunshinMulti.class);
				world.func_72838_d(clone);
			}
			player.func_146105_b(new net.minecraft.util.ChatComponentText("Multiple Kage Bunshin No Jutsu!!"));
			return stack;
		}
		return stack;
	}

	private int countOwnedEntities(World world, EntityPlayer player, Class<? extends net.minecraft.entity.Entity> clazz) {
		int count = 0;
		for (Object obj : world.field_72996_f) {
			if (clazz.isInstance(obj)) {
				net.minecraft.entity.Entity entity = (net.minecraft.entity.Entity) obj;
				if (entity.func_70089_S() && entity instanceof EntityTameable) {
					EntityTameable tameable = (EntityTameable) entity;
					String ownerUUID = tameable.func_152113_b();
					// Compares with the caster's current UUID string; a clone with no owner string
					// never matches.
					if (ownerUUID != null && ownerUUID.equals(player.func_110124_au().toString())) {
						count++;
					}
				}
			}
		}
		return count;
	}

	@Override
	public int countOwnedSummons(World world, EntityPlayer player) {
		return countOwnedEntities(world, player, EntityBunshin.class);
	}

	@Override
	protected boolean spawnOneSummon(net.minecraft.item.ItemStack stack, World world,
			EntityPlayer player)
	{
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// Builds one clone the way each pass of the right-click loop does, but without any cap or
		// handleClick check.
		EntityBunshin clone = new EntityBunshin(world, getDamage(props, stack));
		clone.func_152115_b(player.func_110124_au().toString());
		clone.func_70903_f(true);
		clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1,
				player.field_70161_v, player.field_70177_z, 0.0F);
		clone.field_70759_as = clone.field_70177_z;
		clone.field_70761_aq = clone.field_70177_z;
		if (cloneLifetime > 0) clone.setMaxLifetimeTicks(cloneLifetime);
		world.func_72838_d(clone);
		return true;
	}
}
