/*
 * An intelligence book. A server-side use raises the player's intelligence by the configured gain
 * per book, reading one book or, while sneaking, the whole stack. Gains stop at
 * StatsConfig.maxIntelligence unless that value is -1. The new value is then saved, synced to the
 * client with SyncIntelligenceMessage and reported in chat, and the books actually read are taken
 * from the stack.
 */
package pelvaro.Mathioks.NinjaItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncIntelligenceMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WorldMystery extends Item {
	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.rare;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			int maxInt = StatsConfig.maxIntelligence;
			// -1 means there is no cap, and every cap check below is gated by hasCap.
			boolean hasCap = (maxInt != -1);

			// At the cap no book is read and the stack comes back unchanged.
			if (hasCap && props.getIntelligence() >= maxInt) {
				player.func_145747_a(new ChatComponentText("Your intelligence is already at its peak"));
				return stack;
			}

			// Sneaking reads the whole stack at once
			boolean consumeStack = player.func_70093_af();
			int booksToConsume = consumeStack ? stack.field_77994_a : 1;

			int totalIntelligenceGained = 0;
			int actualBooksConsumed = 0;
			int currentIntelligence = props.getIntelligence();

			// Each pass reads one book and fetches the per-book gain again. Example: cap 100,
			// intelligence 95, gain 3, sneaking with 5 books. Book one brings it to 98. Book two
			// would reach 101, so it adds only 2, sets 100 and stops after 2 books.
			for (int i = 0; i < booksToConsume; i++) {
				if (hasCap && currentIntelligence >= maxInt) {
					break;
				}

				int intelligenceIncrease = StatsConfig.getIntelligencePerWM();

				// The book that reaches the cap still counts as read, but it adds only the gap up
				// to the cap.
				if (hasCap && currentIntelligence + intelligenceIncrease >= maxInt) {
					totalIntelligenceGained += (maxInt - currentIntelligence);
					currentIntelligence = maxInt;
					actualBooksConsumed++;
					break;
				}

				totalIntelligenceGained += intelligenceIncrease;
				currentIntelligence += intelligenceIncrease;
				actualBooksConsumed++;
			}

			if (hasCap && currentIntelligence > maxInt) {
				currentIntelligence = maxInt;
			}

			props.setIntelligence(currentIntelligence);
			PacketDispatcher.sendTo(new SyncIntelligenceMessage(player), (EntityPlayerMP) player);

			boolean atPeak = hasCap && currentIntelligence >= maxInt;

			// The summary line appears only when a sneaking use read more than one book; a single
			// book gets the flavour line.
			if (consumeStack && actualBooksConsumed > 1) {
				player.func_145747_a(new ChatComponentText(
						"§eYou consumed §a" + actualBooksConsumed + " World Mysteries§e and gained §a" + totalIntelligenceGained + " Intelligence§e!"));
				if (atPeak) {
					player.func_145747_a(new ChatComponentText("§aYou have reached the peak of intelligence!"));
				}
			} else if (atPeak) {
				player.func_145747_a(new ChatComponentText(
						"Your intelligence increases as you read about the history of the world and you have reached the peak"));
			} else {
				player.func_145747_a(new ChatComponentText("Your intelligence increases as you read about the history of the world"));
			}

			// When every book in the stack was read, a copy with size 0 is returned in place of
			// the held stack.
			if (consumeStack && actualBooksConsumed == stack.field_77994_a) {
				ItemStack emptyStack = stack.func_77946_l();
				emptyStack.field_77994_a = 0;
				return emptyStack;
			} else {
				// Otherwise the number of books read is taken off the held stack; a plain use
				// takes one.
				stack.field_77994_a -= actualBooksConsumed;
				return stack;
			}
		}

		return stack;
	}

	public WorldMystery() {
		super();
		this.func_77656_e(1000);
		this.field_77777_bU = 64;
		this.func_77637_a(CreativeTabLoader.tabConsumables);

	}
}
