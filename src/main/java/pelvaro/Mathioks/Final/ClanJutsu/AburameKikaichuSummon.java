/*
 * Releases a swarm of KikaichuEntity summons owned by the caster, capped by comparing the live
 * owned bugs with getAllowedSummons. loadData reads three Kikaichu_ config values, lets
 * super.loadData run, then restores those values and writes them back, so whatever the parent sets
 * for these fields is replaced. A cast spawns up to BUGS_PER_CAST bugs but no more than the free
 * slots. spawnOneSummon places a single bug the same way. countOwnedKikaichu supplies the count
 * both for the cast cap and through countOwnedSummons.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.NickModels.KikaichuEntity;
import pelvaro.Mathioks.Summon.SummonAIBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class AburameKikaichuSummon extends JutsuItem
{
	// Release this many kikaichu per cast
	private static final int BUGS_PER_CAST = 20;

	public AburameKikaichuSummon()
	{
		// These are the defaults before any config is read: at most 200 bugs, 20 at mastery level
		// 0, and masteryPerSlot 0.5. loadData may replace all three.
		this.maxSummons = 200;
		this.baseSummons = BUGS_PER_CAST;
		this.masteryPerSlot = 0.5D; // Every 1 mastery level = 2 more bugs 
	}

	@Override
	protected boolean summonJutsu()
	{
		return true;
	}

	@Override
	public void loadData()
	{
		// The values are read only when a configuration exists and this class is not excluded;
		// otherwise the constructor defaults stand.
		if (configuration != null && !this.excludeFromConfig())
		{
			final String configName = this.getClass().getSimpleName().toLowerCase();
			this.maxSummons = configuration
				.get(configName, "Kikaichu_MaxBugs", 200, "Absolute maximum number of kikaichu bug summons").getInt();
			this.baseSummons = configuration
				.get(configName, "Kikaichu_BaseBugs", BUGS_PER_CAST, "Number of kikaichu slots available at mastery level 0").getInt();
			this.masteryPerSlot = configuration
				.get(configName, "Kikaichu_MasteryLevelsPerSlot", 0.5D, "Every this many mastery levels grants 1 additional kikaichu slot").getDouble();
		}
		// The snapshot is taken after the config read and before super.loadData, so these values
		// can be put back once the parent call returns.
		final int preMaxSummons = this.maxSummons;
		final int preBaseSummons = this.baseSummons;
		final double preMasteryPerSlot = this.masteryPerSlot;
		super.loadData();
		if (configuration != null && !this.excludeFromConfig())
		{
			final String configName = this.getClass().getSimpleName().toLowerCase();
			this.maxSummons = preMaxSummons;
			this.baseSummons = preBaseSummons;
			this.masteryPerSlot = preMasteryPerSlot;
			// The restored values are written to the same keys. The file is saved only when
			// hasChanged reports an edit, so an unchanged config is not rewritten.
			configuration.get(configName, "Kikaichu_MaxBugs", 200).set(this.maxSummons);
			configuration.get(configName, "Kikaichu_BaseBugs", BUGS_PER_CAST).set(this.baseSummons);
			configuration.get(configName, "Kikaichu_MasteryLevelsPerSlot", 0.5D).set(this.masteryPerSlot);
			if (configuration.hasChanged())
			{
				configuration.save();
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		final ExtendedPlayer props = ExtendedPlayer.get(player);
		// The client stops here, as handleClick would stop it.
		if (world.field_72995_K) return itemstack;
		// The cap comes before handleClick, so a refused cast costs no chakra.
		final int active = this.countOwnedKikaichu(world, player);
		final int allowed = this.getAllowedSummons(this.getJutsuLevel(itemstack));
		if (active >= allowed)
		{
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Kikaichu swarm already active! ("
				+ active + "/" + allowed + ")"));
			return itemstack;
		}
		if (this.handleClick(itemstack, player, world))
		{
			// The spawn count never exceeds the free slots. With 200 allowed and 190 active,
			// min(20, 10) spawns 10; with 50 allowed and 0 active, it spawns 20.
			final int toSpawn = Math.min(BUGS_PER_CAST, allowed - active);
			for (int i = 0; i < toSpawn; i++)
			{
				// Each bug gets the same getDamage value and the player's UUID string as owner. It
				// is placed one block above the player, offset by nextDouble (0 up to 1 block) on
				// x and on z.
				final KikaichuEntity kikaichu = new KikaichuEntity(world, this.getDamage(props, itemstack));
				kikaichu.func_152115_b(player.func_110124_au().toString());
				kikaichu.func_70903_f(true);
				kikaichu.func_70080_a(player.field_70165_t + world.field_73012_v.nextDouble(), player.field_70163_u + 1.0,
					player.field_70161_v + world.field_73012_v.nextDouble(), player.field_70177_z, 0.0F);
				kikaichu.field_70759_as = kikaichu.field_70177_z;
				kikaichu.field_70761_aq = kikaichu.field_70177_z;
				world.func_72838_d(kikaichu);
			}

			player.func_146105_b(new ChatComponentText("Hidden Jutsu: Aburame Kikaichu Release!"));
		}
		return itemstack;
	}

	/** Counts how many kikaichu this player currently owns in the world. */
	private int countOwnedKikaichu(World world, EntityPlayer player)
	{
		int count = 0;
		for (final Object e : world.field_72996_f)
		{
			// The class must match exactly, so subclasses of KikaichuEntity are not counted.
			if (e == null || !(e.getClass() == KikaichuEntity.class))
			{
				continue;
			}
			final Entity entity = (Entity)e;
			// Entries failing func_70089_S are skipped, so they free their slot.
			if (!entity.func_70089_S())
			{
				continue;
			}
			// A SummonAIBase is matched by its owner reference. Any other EntityTameable is
			// matched by its owner UUID string, and a null owner never matches.
			if (entity instanceof SummonAIBase)
			{
				if (((SummonAIBase)entity).func_70902_q() == player)
				{
					count++;
				}
			}
			else if (entity instanceof EntityTameable)
			{
				final String ownerUUID = ((EntityTameable)entity).func_152113_b();
				if (ownerUUID != null && ownerUUID.equals(player.func_110124_au().toString()))
				{
					count++;
				}
			}
		}
		return count;
	}

	@Override
	public int countOwnedSummons(World world, EntityPlayer player) {
		return this.countOwnedKikaichu(world, player);
	}

	@Override
	protected boolean spawnOneSummon(ItemStack itemstack, World world, EntityPlayer player) {
		final ExtendedPlayer props = ExtendedPlayer.get(player);
		final KikaichuEntity kikaichu = new KikaichuEntity(world, this.getDamage(props, itemstack));
		kikaichu.func_152115_b(player.func_110124_au().toString());
		kikaichu.func_70903_f(true);
		kikaichu.func_70080_a(player.field_70165_t + world.field_73012_v.nextDouble(), player.field_70163_u + 1.0,
			player.field_70161_v + world.field_73012_v.nextDouble(), player.field_70177_z, 0.0F);
		kikaichu.field_70759_as = kikaichu.field_70177_z;
		kikaichu.field_70761_aq = kikaichu.field_70177_z;
		world.func_72838_d(kikaichu);
		return true;
	}
}
