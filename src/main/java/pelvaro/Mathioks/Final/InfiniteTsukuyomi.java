package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Ultimate jutsu that starts the Infinite Tsukuyomi event in the caster's dimension. Only one
 * event may run on the server at a time. The event, the god tree and the chakra fruit read their
 * settings from the static fields below, which come from this jutsu's config section.
 */
public class InfiniteTsukuyomi extends JutsuItem {

	/** Radius in blocks of the blood-red sky and the reach of the tree. */
	public static int skyRadius = 128;
	/** Longest the event may run, in ticks. */
	public static int maxDuration = 12000;
	/** Radius in blocks within which the tree pulls its targets. */
	public static int pullRadius = 64;
	/** Ticks the event waits for an offline caster before ending. */
	public static int casterOfflineGraceTicks = 1200;
	/** Share of a cocooned player's chakra the tree siphons. */
	public static double chakraSiphonPercent = 0.1;
	/** Chakra a fruit holds per unit siphoned. */
	public static double fruitConversionRate = 1.0;
	/** Whether only the caster may eat the chakra fruit. */
	public static boolean fruitCasterOnly = true;
	/** Ticks a White Zetsu summoned from a cocoon lives. */
	public static long whiteZetsuLifetimeTicks = 6000L;
	/** Whether the summoner's GUI may refresh such a White Zetsu. */
	public static boolean whiteZetsuRefreshableBySummonerGui = false;

	@Override
	protected boolean ultimateJutsu() {
		return true;
	}

	@Override
	public void loadData() {
		// The event settings are read before the category is rebuilt and written back after it,
		// so they survive the rebuild.
		String name = this.getClass().getSimpleName().toLowerCase();
		// Without a configuration, or when excluded, the static defaults stay as they are and
		// nothing is saved.
		boolean loaded = configuration != null && !excludeFromConfig();
		if (loaded) readEventSettings(name);
		super.loadData();
		if (loaded) {
			writeEventSettings(name);
			// The file is saved only when a value changed, so an untouched file is not rewritten.
			if (configuration.hasChanged()) configuration.save();
		}
	}

	/**
	 * Each key is read with the current field as its default, so a missing key takes that value.
	 */
	private void readEventSettings(String name) {
		skyRadius = configuration.get(name, "X1 SkyRadius", skyRadius).getInt();
		maxDuration = configuration.get(name, "X2 MaxDurationTicks", maxDuration).getInt();
		pullRadius = configuration.get(name, "X3 PullRadius", pullRadius).getInt();
		casterOfflineGraceTicks = configuration.get(name, "X4 CasterOfflineGraceTicks", casterOfflineGraceTicks).getInt();
		chakraSiphonPercent = configuration.get(name, "X5 ChakraSiphonPercent", chakraSiphonPercent).getDouble();
		fruitConversionRate = configuration.get(name, "X6 FruitConversionRate", fruitConversionRate).getDouble();
		fruitCasterOnly = configuration.get(name, "X7 FruitCasterOnly", fruitCasterOnly).getBoolean(fruitCasterOnly);
		// The lifetime passes through the config as an int, so it is limited to the int range and
		// then widened back to long.
		whiteZetsuLifetimeTicks = configuration.get(name, "X8 WhiteZetsuLifetimeTicks", (int) whiteZetsuLifetimeTicks).getInt();
		whiteZetsuRefreshableBySummonerGui = configuration.get(name, "X9 WhiteZetsuRefreshableBySummonerGui", whiteZetsuRefreshableBySummonerGui).getBoolean(whiteZetsuRefreshableBySummonerGui);
	}

	/**
	 * Puts the values read before the rebuild into the rebuilt category, so each key exists again
	 * with the value it had before.
	 */
	private void writeEventSettings(String name) {
		configuration.get(name, "X1 SkyRadius", skyRadius).set(skyRadius);
		configuration.get(name, "X2 MaxDurationTicks", maxDuration).set(maxDuration);
		configuration.get(name, "X3 PullRadius", pullRadius).set(pullRadius);
		configuration.get(name, "X4 CasterOfflineGraceTicks", casterOfflineGraceTicks).set(casterOfflineGraceTicks);
		configuration.get(name, "X5 ChakraSiphonPercent", chakraSiphonPercent).set(chakraSiphonPercent);
		configuration.get(name, "X6 FruitConversionRate", fruitConversionRate).set(fruitConversionRate);
		configuration.get(name, "X7 FruitCasterOnly", fruitCasterOnly).set(fruitCasterOnly);
		configuration.get(name, "X8 WhiteZetsuLifetimeTicks", (int) whiteZetsuLifetimeTicks).set((int) whiteZetsuLifetimeTicks);
		configuration.get(name, "X9 WhiteZetsuRefreshableBySummonerGui", whiteZetsuRefreshableBySummonerGui).set(whiteZetsuRefreshableBySummonerGui);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The event starts only on the server and only for a server player, since the manager
		// takes an EntityPlayerMP.
		if (world.field_72995_K || !(player instanceof EntityPlayerMP)) return stack;
		// Checked before handleClick, so a refused start costs no chakra and starts no cooldown.
		if (InfiniteTsukuyomiManager.hasAnyActiveAnywhere()) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "An Infinite Tsukuyomi is already underway."));
			return stack;
		}
		if (!handleClick(stack, player, world)) return stack;
		// A null start means no event began; handleClick has already run by then, and only the
		// message is skipped.
		if (InfiniteTsukuyomiManager.start((EntityPlayerMP) player) != null) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Infinite Tsukuyomi!"));
		}
		return stack;
	}
}
