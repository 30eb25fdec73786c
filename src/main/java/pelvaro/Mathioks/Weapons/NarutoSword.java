/*
 * Defines an abstract configurable sword whose damage grows with a player's jutsu stats, the
 * stack's mastery level and an active mode multiplier, limited by a per-weapon cap and a
 * per-rank-tier cap. loadConfig reads every tunable value from the shared static configuration
 * under a category named after the concrete class and stamps lastConfigReload. func_77663_a then
 * copies those values into the NBT of each stack held by a player whenever the stack's stamp is
 * older, so the tooltip can restore them with readFromNBT. Hits pass ownership and skill checks
 * before getDamage is dealt and mastery XP is added, and onEntitySwing extends reach by
 * ray-casting for targets beyond 3 blocks.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.Config.RankConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;
import pelvaro.Mathioks.Ranks.NarutoRank;
import pelvaro.Mathioks.TransformationsRealPackage.BijuuFormSize;
import pelvaro.Mathioks.item.NarutoMaterial;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public abstract class NarutoSword extends ItemSword {

	/**
	 * Returned by func_77626_a and passed to func_71008_a when a block begins, so a block lasts
	 * this many ticks unless the player stops using the item.
	 */
	protected static final int DEFAULT_BLOCK_USE_DURATION = 72000;

	/**
	 * Flat damage before stat scaling; each Scaling field below multiplies the matching
	 * ExtendedPlayer stat and adds to it in getDamage.
	 */
	protected double baseDamage;
	protected double medicalScaling;
	protected double kenScaling;
	protected double ninScaling;
	protected double taiScaling;
	protected double genScaling;
	protected double shurikenScaling;
	protected double summonScaling;
	protected double kinScaling;
	protected double senScaling;
	/**
	 * Minimum Kenjutsu checked on both hit and swing; Shurikenjutsu is checked only on hit.
	 */
	protected int requiredKenjutsu;
	protected int requiredShurikenjutsu;
	protected String description;
	/**
	 * Applied with func_77656_e at the end of loadConfig, replacing the 10000 set in the
	 * constructor.
	 */
	protected int durability;
	public boolean enableMastery;
	/**
	 * XP added to the stack per successful hit by addSwordXP.
	 */
	protected int receivedXPPerUse;

	public int convertedXP;
	public int convertedJP;

	/**
	 * Millisecond timestamp of the last loadConfig; a stack whose stored "lastConfigReload" is
	 * lower gets the current values rewritten into its NBT.
	 */
	protected long lastConfigReload = 0;
	/**
	 * A value of zero or below means no weapon-wide cap; getEffectiveDamageCap only treats
	 * positive values as caps.
	 */
	protected double damageCap;
	public boolean soulbound;
	/**
	 * When true, the cap limits damage before the mode multiplier, so the multiplier can push the
	 * final result above the cap.
	 */
	protected boolean allowModeMultiplierToExceedCap;

	/**
	 * Keyed by rank tier from 0 to NarutoRank.getMaxTier(); entries of zero or below mean that
	 * tier has no cap.
	 */
	protected final Map<Integer, Double> rankTierDamageCaps = new HashMap<>();

	/**
	 * Shared by all sword subclasses and must be assigned before loadConfig runs, since every read
	 * and write goes through it.
	 */
	public static Configuration configuration;

	public NarutoSword() {
		super(NarutoMaterial.NARUTO_MATERIAL);
		func_77664_n();
		func_77625_d(1);
		func_77656_e(10000);
		func_77637_a(CreativeTabLoader.tabWeapons);
		// The simple class name set here also gives the icon path in func_94581_a; loadConfig uses
		// the lowercased simple name as its category.
		func_77655_b(getClass().getSimpleName());
	}

	public boolean func_77645_m() {
		// Soulbound swords always report false here, whatever the superclass returns.
		return !soulbound && super.func_77645_m();
	}

	/**
	 * Each value is read with its default, the whole category is then removed and rebuilt from the
	 * values just read, so keys no longer read here are dropped while configured values survive.
	 */
	public void loadConfig() {
		// Lowercased, so a class named KatanaBlade reads the category "katanablade".
		String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

		baseDamage = configuration.get(CONFIG_NAME, "A BaseDamage", 10.0D).getDouble();
		kenScaling = configuration.get(CONFIG_NAME, "B KenScaling", 0.1D).getDouble();
		shurikenScaling = configuration.get(CONFIG_NAME, "C ShurikenScaling", 0.0D).getDouble();
		ninScaling = configuration.get(CONFIG_NAME, "D NinScaling", 0.0D).getDouble();
		taiScaling = configuration.get(CONFIG_NAME, "E TaiScaling", 0.0D).getDouble();
		genScaling = configuration.get(CONFIG_NAME, "F GenScaling", 0.0D).getDouble();
		summonScaling = configuration.get(CONFIG_NAME, "G SummonScaling", 0.0D).getDouble();
		kinScaling = configuration.get(CONFIG_NAME, "H KinScaling", 0.0D).getDouble();
		senScaling = configuration.get(CONFIG_NAME, "I SenScaling", 0.0D).getDouble();
		medicalScaling = configuration.get(CONFIG_NAME, "J MedicalScaling", 0.0D).getDouble();
		requiredKenjutsu = configuration.get(CONFIG_NAME, "K RequiredKenjutsu", 5).getInt();
		requiredShurikenjutsu = configuration.get(CONFIG_NAME, "L RequiredShurikenjutsu", 0).getInt();
		description = configuration.get(CONFIG_NAME, "M Description", "").getString();
		durability = configuration.get(CONFIG_NAME, "N Durability", 10000).getInt();
		damageCap = configuration.get(CONFIG_NAME, "O DamageCap", -1.0D).getDouble();
		enableMastery = configuration.get(CONFIG_NAME, "P EnableMastery", true).getBoolean(true);
		receivedXPPerUse = configuration.get(CONFIG_NAME, "Q XPPerUse", 1).getInt();
		convertedXP = configuration.get(CONFIG_NAME, "R XP Per Convert", 1).getInt();
		convertedJP = configuration.get(CONFIG_NAME, "S JP Per Convert", 1).getInt();
		soulbound = configuration.get(CONFIG_NAME, "T Soulbound", false).getBoolean(false);
		allowModeMultiplierToExceedCap = configuration.get(CONFIG_NAME, "T1 AllowModeMultiplierToExceedCap", false).getBoolean(false);

		rankTierDamageCaps.clear();
		// Reads one cap per tier, defaulting to -1 (no cap), so the map always has an entry for
		// every tier after loading.
		for (int tier = 0; tier <= NarutoRank.getMaxTier(); tier++) {
			double tierCap = configuration.get(CONFIG_NAME, "T2 Tier" + tier + "DamageCap", -1.0D).getDouble();
			rankTierDamageCaps.put(tier, tierCap);
		}

		// Removing the category after reading drops stale or unknown keys; the get/set pairs below
		// recreate each key in the same lettered order.
		ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
		configuration.removeCategory(removedCategory);

		configuration.get(CONFIG_NAME, "A BaseDamage", 10.0D).set(baseDamage);
		configuration.get(CONFIG_NAME, "B KenScaling", 0.1D).set(kenScaling);
		configuration.get(CONFIG_NAME, "C ShurikenScaling", 0.0D).set(shurikenScaling);
		configuration.get(CONFIG_NAME, "D NinScaling", 0.0D).set(ninScaling);
		configuration.get(CONFIG_NAME, "E TaiScaling", 0.0D).set(taiScaling);
		configuration.get(CONFIG_NAME, "F GenScaling", 0.0D).set(genScaling);
		configuration.get(CONFIG_NAME, "G SummonScaling", 0.0D).set(summonScaling);
		configuration.get(CONFIG_NAME, "H KinScaling", 0.0D).set(kinScaling);
		configuration.get(CONFIG_NAME, "I SenScaling", 0.0D).set(senScaling);
		configuration.get(CONFIG_NAME, "J MedicalScaling", 0.0D).set(medicalScaling);
		configuration.get(CONFIG_NAME, "K RequiredKenjutsu", 5).set(requiredKenjutsu);
		configuration.get(CONFIG_NAME, "L RequiredShurikenjutsu", 0).set(requiredShurikenjutsu);
		configuration.get(CONFIG_NAME, "M Description", "").set(description);
		configuration.get(CONFIG_NAME, "N Durability", 10000).set(durability);
		configuration.get(CONFIG_NAME, "O DamageCap", -1.0D).set(damageCap);
		configuration.get(CONFIG_NAME, "P EnableMastery", true).set(enableMastery);
		configuration.get(CONFIG_NAME, "Q XPPerUse", 1).set(receivedXPPerUse);
		configuration.get(CONFIG_NAME, "R XP Per Convert", 1).set(convertedXP);
		configuration.get(CONFIG_NAME, "S JP Per Convert", 1).set(convertedJP);
		configuration.get(CONFIG_NAME, "T Soulbound", false).set(soulbound);
		configuration.get(CONFIG_NAME, "T1 AllowModeMultiplierToExceedCap", false).set(allowModeMultiplierToExceedCap);
		for (int tier = 0; tier <= NarutoRank.getMaxTier(); tier++) {
			Double tierCap = rankTierDamageCaps.get(tier);
			// The null guard covers a tier index not present in the map, writing the no-cap
			// default instead.
			configuration.get(CONFIG_NAME, "T2 Tier" + tier + "DamageCap", -1.0D).set(tierCap != null ? tierCap : -1.0D);
		}

		// The string default is ignored because the key already exists after the rewrite above;
		// this only fetches the property to attach the item's localized name as its comment.
		Property cat = configuration.get(CONFIG_NAME, "A BaseDamage", "");
		cat.comment = LanguageRegistry.instance().getStringLocalization(func_77658_a() + ".name");

		func_77656_e(durability);
		// Saves to disk only when something was altered, then stamps the reload time that
		// func_77663_a compares against each stack.
		if (configuration.hasChanged()) configuration.save();
		lastConfigReload = System.currentTimeMillis();
	}

	/**
	 * Ensures the stack has a tag, starts mastery at level 1 with 0 XP when no XP key exists, and
	 * records the holder as owner unless the player is in quest mode.
	 */
	protected void initializeItem(ItemStack stack, EntityPlayer player) {
		if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
		if (enableMastery && !stack.field_77990_d.func_74764_b("SwordXP")) {
			stack.field_77990_d.func_74768_a("SwordXP", 0);
			stack.field_77990_d.func_74768_a("SwordLevel", 1);
		}
		if (soulbound && !stack.field_77990_d.func_74764_b("OwnerUUID")) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// In quest mode the owner is left unset so the sword stays unbound; func_77663_a
			// retries binding on later ticks.
			if (props != null && props.isQuestMode()) return;
			stack.field_77990_d.func_74778_a("OwnerUUID", player.func_110124_au().toString());
		}
	}

	/**
	 * Sums base damage and every stat times its scaling, multiplies by 1 plus 0.5% per sword
	 * level, then caps according to allowModeMultiplierToExceedCap. Example: base 10, kenScaling
	 * 0.1, Kenjutsu 50 gives 15; level 20 gives 16.5; with mode multiplier 2 and cap 25, exceeding
	 * allowed returns 16.5 * 2 = 33, otherwise min(33, 25) = 25.
	 */
	public double getDamage(ExtendedPlayer props, ItemStack stack) {
		int swordLevel = 0;
		if (stack != null) {
			// A null stack leaves the level at 0, so the bonus multiplier is exactly 1.0.
			swordLevel = getSwordLevel(stack);
		}

		double baseDamageTotal = baseDamage + props.getNinjutsu() * ninScaling + props.getTaijutsu() * taiScaling + props.getGenjutsu() * genScaling + props.getKenjutsu() * kenScaling + props.getShurikenJutsu() * shurikenScaling + props.getSummoning() * summonScaling + props.getKinjutsu() * kinScaling + props.getMedical() * medicalScaling + props.getSenjutsu() * senScaling;

		double damageBonus = 1.0 + swordLevel * 0.005;
		double preModeDamage = baseDamageTotal * damageBonus;
		double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);

		double cappedDamage = applyDamageCap(props, preModeDamage);

		if (allowModeMultiplierToExceedCap) {
			return cappedDamage * modeDamageMultiplier;
		} else {
			return applyDamageCap(props, preModeDamage * modeDamageMultiplier);
		}
	}

	/**
	 * Returns damage unchanged when no positive cap applies, otherwise clamps it to the cap.
	 */
	protected double applyDamageCap(ExtendedPlayer props, double damage) {
		double effectiveCap = getEffectiveDamageCap(props);
		if (effectiveCap > 0 && damage > effectiveCap) return effectiveCap;
		return damage;
	}

	/**
	 * Combines the weapon cap and the player's rank-tier cap, taking the lower when both are
	 * positive. Example: weapon 40 and tier 30 give 30; weapon -1 and tier 30 give 30; neither
	 * positive gives -1, meaning uncapped.
	 */
	protected double getEffectiveDamageCap(ExtendedPlayer props) {
		double effectiveCap = (damageCap > 0) ? damageCap : -1;
		double rankTierCap = getRankTierDamageCap(props);
		if (rankTierCap > 0) {
			if (effectiveCap > 0) effectiveCap = Math.min(effectiveCap, rankTierCap);
			else effectiveCap = rankTierCap;
		}
		return effectiveCap;
	}

	protected double getRankTierDamageCap(ExtendedPlayer props) {
		// A null props means no tier cap, so tooltips and damage still work without player data.
		if (props == null) return -1;
		int tier = RankConfig.getRankTier(props.getRank());
		Double configuredCap = rankTierDamageCaps.get(tier);
		return (configuredCap != null) ? configuredCap : -1;
	}

	/**
	 * Wraps text into lines of wordsPerLine words separated by newlines. Example: twelve words at
	 * 5 per line give three lines of 5, 5 and 2 words; lines before a break keep a trailing space,
	 * and only the final one is trimmed.
	 */
	private String formatDescription(String description, int wordsPerLine) {
		String[] words = description.split("\\s+");
		StringBuilder formatted = new StringBuilder();
		int count = 0;
		for (String word : words) {
			formatted.append(word).append(" ");
			if (++count == wordsPerLine) {
				formatted.append("\n");
				count = 0;
			}
		}
		if (formatted.length() > 0 && formatted.charAt(formatted.length() - 1) == ' ') {
			formatted.deleteCharAt(formatted.length() - 1);
		}
		return formatted.toString().trim();
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		if (attacker instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) attacker;
			// Ownership is checked first, so non-owners never see the skill messages.
			if (!isOwner(stack, player)) {
				sendMessage(player, "This weapon is soulbound to another player.");
				return true;
			}
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (props.getKenjutsu() < requiredKenjutsu) {
				sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
				return true;
			}
			if (props.getShurikenJutsu() < requiredShurikenjutsu) {
				sendMessage(player, "You need " + requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively.");
				return true;
			}
			double damage = getDamage(props, stack);
			// The computed damage is cast to float for the entity damage call, with the attacking
			// player as the damage source.
			target.func_70097_a(DamageSource.func_76365_a((EntityPlayer) attacker), (float) damage);
			// Mastery XP is granted only after damage was actually applied.
			if (enableMastery) addSwordXP(stack, player);
		}
		return true;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.block;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return DEFAULT_BLOCK_USE_DURATION;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Non-owners get the stack back unchanged, so they can neither block nor trigger the sneak
		// ability.
		if (!isOwner(stack, player)) return stack;

		// While sneaking the subclass ability hook runs; otherwise the sword starts blocking.
		if (player.func_70093_af()) {
			return onShiftRightClickAbility(stack, world, player);
		} else {
			return beginSwordBlock(stack, world, player);
		}
	}

	/**
	 * Does nothing in this class and returns the stack unchanged; subclasses override it to add a
	 * sneak-use ability.
	 */
	protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
		return stack;
	}

	protected ItemStack beginSwordBlock(ItemStack stack, World world, EntityPlayer player) {
		// Starts using the item for func_77626_a(stack) ticks, which is what makes the block
		// action from func_77661_b take effect.
		player.func_71008_a(stack, func_77626_a(stack));
		return stack;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;

			// A stack with no tag or no mastery XP gets initialized and a full snapshot of the
			// current config plus its reload stamp.
			if (!world.field_72995_K && (itemStack.field_77990_d == null || !itemStack.field_77990_d.func_74764_b("SwordXP"))) {
				initializeItem(itemStack, player);
				writeToNBT(itemStack.field_77990_d);
				itemStack.field_77990_d.func_74772_a("lastConfigReload", lastConfigReload);
			} else if (!world.field_72995_K && itemStack.field_77990_d != null && itemStack.field_77990_d.func_74763_f("lastConfigReload") < lastConfigReload) {
				writeToNBT(itemStack.field_77990_d);
				itemStack.field_77990_d.func_74772_a("lastConfigReload", lastConfigReload);
			}

			// On the side where field_72995_K is true no tag is created above, so an untouched
			// stack may still lack one here.
			if (itemStack.field_77990_d == null) return;

			// Binds an unclaimed soulbound stack to its first non-quest-mode holder, covering
			// stacks that were initialized while unbound.
			if (!world.field_72995_K && soulbound && !itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
				ExtendedPlayer props = ExtendedPlayer.get(player);
				if (props == null || !props.isQuestMode()) {
					itemStack.field_77990_d.func_74778_a("OwnerUUID", player.func_110124_au().toString());
				}
			}

			if (enableMastery) {
				int currentXP = itemStack.field_77990_d.func_74762_e("SwordXP");
				int currentLevel = itemStack.field_77990_d.func_74762_e("SwordLevel");
				// Converts stored XP into as many levels as it covers, up to 100. Example: level 1
				// with 230 XP spends 100 to reach level 2 (130 left), then 105 to reach level 3
				// (25 left), then stops because level 3 needs 110.
				while (currentLevel < 100) {
					int xpForNextLevel = getXpForNextLevel(currentLevel);
					if (currentXP < xpForNextLevel) break;
					currentLevel++;
					currentXP -= xpForNextLevel;
					itemStack.field_77990_d.func_74768_a("SwordLevel", currentLevel);
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Sword leveled up to " + currentLevel + "!"));
				}
				// The XP is written back even when no level was gained, leaving only the remainder
				// after level-ups.
				itemStack.field_77990_d.func_74768_a("SwordXP", currentXP);
			}
		}
	}

	/**
	 * Adds receivedXPPerUse and grants at most one level per call; any surplus beyond one level is
	 * converted by the loop in func_77663_a on later ticks.
	 */
	public void addSwordXP(ItemStack itemStack, EntityPlayer player) {
		if (!enableMastery || !isOwner(itemStack, player)) return;
		int currentLevel = itemStack.field_77990_d.func_74762_e("SwordLevel");
		// Level 100 is the mastery ceiling; XP stops accumulating there.
		if (currentLevel >= 100) return;

		int currentXP = itemStack.field_77990_d.func_74762_e("SwordXP");
		int xpForNextLevel = getXpForNextLevel(currentLevel);
		currentXP = currentXP + receivedXPPerUse;

		if (currentXP >= xpForNextLevel) {
			currentLevel++;
			currentXP -= xpForNextLevel;
			itemStack.field_77990_d.func_74768_a("SwordLevel", currentLevel);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Sword leveled up to " + currentLevel + "!"));
		}

		itemStack.field_77990_d.func_74768_a("SwordXP", currentXP);
	}

	private int getXpForNextLevel(int currentLevel) {
		// Cost grows 5% per level from 100 and is truncated: level 1 needs 100, level 2 needs 105,
		// level 3 needs 110 (from 110.25).
		return (int)(100.0 * Math.pow(1.05, currentLevel - 1));
	}

	public int getSwordLevel(ItemStack stack) {
		// Falls back to level 1 when the stack has no tag or no level key.
		if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b("SwordLevel")) return stack.field_77990_d.func_74762_e("SwordLevel");
		else return 1;
	}

	/**
	 * A bound soulbound stack accepts only the player whose UUID string matches; unbound soulbound
	 * stacks accept only players whose field_71075_bZ.field_75098_d flag is set; non-soulbound
	 * swords accept anyone.
	 */
	public boolean isOwner(ItemStack stack, EntityPlayer player) {
		if (soulbound && stack.field_77990_d != null && stack.field_77990_d.func_74764_b("OwnerUUID")) {
			String ownerUUID = stack.field_77990_d.func_74779_i("OwnerUUID");
			return ownerUUID.equals(player.func_110124_au().toString());
		}
		if (!soulbound) return true;
		return player.field_71075_bZ.field_75098_d;
	}

	/**
	 * Abbreviates XP with one decimal: 999 stays "999", 1500 becomes "1.5K", 2500000 becomes
	 * "2.5M".
	 */
	private String formatXPValue(int xpValue) {
		if (xpValue >= 1000000) {
			return String.format("%.1fM", xpValue / 1000000.0);
		} else if (xpValue >= 1000) {
			return String.format("%.1fK", xpValue / 1000.0);
		} else {
			return String.valueOf(xpValue);
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		if (itemStack.field_77990_d == null) itemStack.field_77990_d = new NBTTagCompound();
		// Restores the config snapshot that the ticking code wrote into the stack, overwriting
		// this item instance's fields so damage and caps below reflect those values.
		if (itemStack.field_77990_d.func_74764_b("baseDamage")) {
			readFromNBT(itemStack.field_77990_d);
		}

		ExtendedPlayer props = ExtendedPlayer.get(player);
		int swordLevel = itemStack.field_77990_d.func_74762_e("SwordLevel");
		int currentXP = itemStack.field_77990_d.func_74762_e("SwordXP");
		int xpForNextLevel = getXpForNextLevel(swordLevel);

		if (enableMastery) {
			if (swordLevel >= 100) {
				list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Max");
			} else {
				list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Level " + swordLevel);
				int initialBarLength = 60;
				String formattedCurrentXP = formatXPValue(currentXP);
				String formattedMaxXP = formatXPValue(xpForNextLevel);
				String xpText = EnumChatFormatting.LIGHT_PURPLE + formattedCurrentXP + EnumChatFormatting.RESET + "/" + EnumChatFormatting.LIGHT_PURPLE + formattedMaxXP + EnumChatFormatting.RESET;
				// The length counts the formatting codes inside xpText, so the bar shrinks by
				// twice that length to leave room for the centred text.
				int textLength = xpText.length();
				int barLength = initialBarLength - (2 * textLength);
				// Example: 50 of 100 XP gives xpText "50/100" with four colour codes, 14
				// characters, so barLength is 60 - 28 = 32, filledLength 16 and the text replaces
				// slot 16.
				int filledLength = (int) ((double) currentXP / xpForNextLevel * barLength);
				int halfBarLength = barLength / 2;
				StringBuilder xpBar = new StringBuilder(EnumChatFormatting.DARK_PURPLE + "[");
				for (int i = 0; i < barLength; i++) {
					// The XP text takes the place of the middle slot rather than being added
					// beside it, so the bar keeps barLength slots in total.
					if (i == halfBarLength) {
						xpBar.append(EnumChatFormatting.RESET).append(xpText).append(EnumChatFormatting.DARK_PURPLE);
					} else if (i < filledLength) {
						xpBar.append(EnumChatFormatting.LIGHT_PURPLE).append("|");
					} else {
						xpBar.append(EnumChatFormatting.DARK_PURPLE).append("|");
					}
				}
				xpBar.append(EnumChatFormatting.DARK_PURPLE).append("]");
				list.add(xpBar.toString());
			}
			list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.STRIKETHROUGH + "--------------------");
		}

		double baseDamageValue = getDamage(props, itemStack);
		int roundedBaseDamage = (int) Math.round(baseDamageValue);
		list.add(EnumChatFormatting.DARK_RED + "Damage: " + roundedBaseDamage);

		double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
		// Truncates toward zero: a multiplier of 1.5 shows +50%, and 1.257 shows +25%; a
		// multiplier of exactly 1.0 adds no line.
		int modeBoostPercent = (int) ((modeDamageMultiplier - 1.0) * 100);
		if (modeBoostPercent != 0) {
			EnumChatFormatting modeColor = modeBoostPercent > 0 ? EnumChatFormatting.GREEN : EnumChatFormatting.RED;
			String modeSign = modeBoostPercent > 0 ? "+" : "";
			list.add(modeColor + "Active Mode Damage Boost: " + modeSign + modeBoostPercent + "%");
		}

		double effectiveCap = getEffectiveDamageCap(props);
		if (effectiveCap > 0) {
			list.add(EnumChatFormatting.GRAY + "Damage Cap: " + (int) Math.round(effectiveCap));
			if (allowModeMultiplierToExceedCap) list.add(EnumChatFormatting.GREEN + "Mode Multiplier can exceed cap");
		}

		if (requiredKenjutsu > 0) list.add(EnumChatFormatting.BLUE + "Required Kenjutsu: " + requiredKenjutsu);
		if (requiredShurikenjutsu > 0) list.add(EnumChatFormatting.DARK_PURPLE + "Required Shurikenjutsu: " + requiredShurikenjutsu);

		// Only bound soulbound stacks show an owner; the name is resolved through func_152378_a on
		// the player's world, falling back to "Unknown" when it returns null.
		if (soulbound && itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
			String ownerUUID = itemStack.field_77990_d.func_74779_i("OwnerUUID");
			try {
				// UUID.fromString throws IllegalArgumentException on a malformed stored string;
				// the catch below then skips the owner line entirely.
				EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(ownerUUID));
				if (owner != null) {
					list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + owner.getDisplayName());
				} else {
					list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + "Unknown");
				}
			} catch (IllegalArgumentException e) {
			}
		}

		if (description != null && !description.isEmpty()) {
			// Five words per tooltip line, each line coloured separately after splitting on the
			// newlines formatDescription inserted.
			String formattedDescription = formatDescription(description, 5);
			for (String line : formattedDescription.split("\n")) {
				list.add(EnumChatFormatting.AQUA + line);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg) {
		// Takes the part of func_77658_a() after its first dot as the texture name under
		// "tm:swords/".
		field_77791_bV = iconReg.func_94245_a("tm:swords/" + func_77658_a().substring(func_77658_a().indexOf(".") + 1));
	}

	/**
	 * Extra reach beyond 3 blocks for player swings; 0 here, so a swing only searches further when
	 * a reach boost is active.
	 */
	protected double getExtraReach(ItemStack stack) {
		return 0;
	}

	/**
	 * Does nothing in this class; subclasses may override it to react before a mob attack.
	 */
	public void onMobPreAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
	}

	/**
	 * Does nothing in this class; subclasses may override it to react after a mob attack.
	 */
	public void onMobPostAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
	}

	/**
	 * Returns 0 in this class; subclasses may override it to give mobs extra reach.
	 */
	public double getMobExtraReach(ItemStack stack) {
		return 0;
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		if (entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entityLiving;
			if (!isOwner(stack, player)) return true;
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (props.getKenjutsu() < requiredKenjutsu) {
				sendMessage(player, "You don't have enough Kenjutsu to use this weapon effectively!");
				return true;
			}
			double extraReach = getExtraReach(stack);
			// An active reach boost (reachBoostTicks above 0) adds a flat 2 blocks. Example:
			// getExtraReach 1.5 plus the boost searches from 3 to 6.5 blocks.
			double reachBonus = props.reachBoostTicks > 0 ? 2.0 : 0.0;
			double totalExtra = extraReach + reachBonus;
			// The search runs only when there is extra reach and only while field_72995_K is
			// false.
			if (totalExtra > 0 && !player.field_70170_p.field_72995_K) {
				double totalReach = 3.0 + totalExtra;
				EntityLivingBase target = findTargetInReach(player, totalReach, 3.0);
				if (target != null) {
					// Goes through the same ownership, skill, damage and XP path as a direct hit.
					func_77644_a(stack, target, player);
				}
			}
		}
		// The superclass result is returned after any extended hit, so the normal swing handling
		// still runs.
		return super.onEntitySwing(entityLiving, stack);
	}

	/**
	 * Casts a ray from the eye along the look vector for maxReach and returns the living entity
	 * hit closest to the eye, ignoring hits nearer than minDist.
	 */
	protected EntityLivingBase findTargetInReach(EntityPlayer player, double maxReach, double minDist) {
		// BijuuFormSize supplies the eye height, so the ray starts at the right point when the
		// player's form changes size.
		double eyeY = BijuuFormSize.getEyeY(player);
		Vec3 eyePos = Vec3.func_72443_a(player.field_70165_t, eyeY, player.field_70161_v);
		Vec3 lookVec = player.func_70040_Z();
		Vec3 endPos = Vec3.func_72443_a(eyePos.field_72450_a + lookVec.field_72450_a * maxReach, eyePos.field_72448_b + lookVec.field_72448_b * maxReach, eyePos.field_72449_c + lookVec.field_72449_c * maxReach);
		// How far the eye sits above the top of the bounding box, or 0 if it does not; the search
		// box is stretched upward by this so entities level with a raised eye are still gathered.
		double eyeLift = Math.max(0.0, eyeY - player.field_70121_D.field_72337_e);
		double expand = 1.0;
		// The box covers the player's bounds swept along the full reach, lifted by eyeLift and
		// padded by 1 block on every side before the precise ray test.
		AxisAlignedBB searchBox = player.field_70121_D.func_72321_a(lookVec.field_72450_a * maxReach, lookVec.field_72448_b * maxReach, lookVec.field_72449_c * maxReach).func_72321_a(0.0, eyeLift, 0.0).func_72314_b(expand, expand, expand);
		List entities = player.field_70170_p.func_72839_b(player, searchBox);
		EntityLivingBase closest = null;
		// Starting just past maxReach means any hit within reach replaces it; if none passes the
		// test, null is returned.
		double closestDist = maxReach + 1.0;
		for (Object obj : entities) {
			if (!(obj instanceof EntityLivingBase)) continue;
			EntityLivingBase entity = (EntityLivingBase) obj;
			float border = entity.func_70111_Y();
			// Each entity box is grown by its own collision border before intersecting the ray.
			AxisAlignedBB entityBB = entity.field_70121_D.func_72314_b(border, border, border);
			MovingObjectPosition hit = entityBB.func_72327_a(eyePos, endPos);
			if (hit != null) {
				double dist = eyePos.func_72438_d(hit.field_72307_f);
				// Hits inside minDist are skipped even when closest, so a target behind a near
				// entity can still be chosen.
				if (dist >= minDist && dist < closestDist) {
					closest = entity;
					closestDist = dist;
				}
			}
		}
		return closest;
	}

	protected void sendMessage(EntityPlayer player, String message) {
		// Every message from this class is shown in red chat.
		player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + message));
	}

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.epic;
	}

	/**
	 * Writes every configurable value into the stack tag; the description is written only when
	 * non-empty, and one rankTierDamageCap_ key per map entry.
	 */
	public NBTTagCompound writeToNBT(NBTTagCompound compound) {
		compound.func_74780_a("baseDamage", baseDamage);
		compound.func_74780_a("medicalScaling", medicalScaling);
		compound.func_74780_a("kenScaling", kenScaling);
		compound.func_74780_a("ninScaling", ninScaling);
		compound.func_74780_a("taiScaling", taiScaling);
		compound.func_74780_a("genScaling", genScaling);
		compound.func_74780_a("shurikenScaling", shurikenScaling);
		compound.func_74780_a("summonScaling", summonScaling);
		compound.func_74780_a("kinScaling", kinScaling);
		compound.func_74780_a("senScaling", senScaling);
		compound.func_74780_a("damageCap", damageCap);
		compound.func_74768_a("requiredKenjutsu", requiredKenjutsu);
		compound.func_74768_a("requiredShurikenjutsu", requiredShurikenjutsu);
		if (description != null && !description.isEmpty()) compound.func_74778_a("description", description);
		compound.func_74768_a("receivedXPPerUse", receivedXPPerUse);
		compound.func_74768_a("convertedXP", convertedXP);
		compound.func_74768_a("convertedJP", convertedJP);
		compound.func_74757_a("enableMastery", enableMastery);
		compound.func_74757_a("soulbound", soulbound);
		compound.func_74757_a("allowModeMultiplierToExceedCap", allowModeMultiplierToExceedCap);
		compound.func_74768_a("durability", durability);

		for (Map.Entry<Integer, Double> entry : rankTierDamageCaps.entrySet()) {
			compound.func_74780_a("rankTierDamageCap_" + entry.getKey(), entry.getValue());
		}

		return compound;
	}

	/**
	 * Mirrors writeToNBT, so readFromNBT only makes sense on a tag that writeToNBT has already
	 * filled.
	 */
	public void readFromNBT(NBTTagCompound compound) {
		baseDamage = compound.func_74769_h("baseDamage");
		medicalScaling = compound.func_74769_h("medicalScaling");
		kenScaling = compound.func_74769_h("kenScaling");
		ninScaling = compound.func_74769_h("ninScaling");
		taiScaling = compound.func_74769_h("taiScaling");
		genScaling = compound.func_74769_h("genScaling");
		shurikenScaling = compound.func_74769_h("shurikenScaling");
		summonScaling = compound.func_74769_h("summonScaling");
		kinScaling = compound.func_74769_h("kinScaling");
		senScaling = compound.func_74769_h("senScaling");
		damageCap = compound.func_74769_h("damageCap");
		requiredKenjutsu = compound.func_74762_e("requiredKenjutsu");
		requiredShurikenjutsu = compound.func_74762_e("requiredShurikenjutsu");
		description = compound.func_74779_i("description");
		receivedXPPerUse = compound.func_74762_e("receivedXPPerUse");
		convertedXP = compound.func_74762_e("convertedXP");
		convertedJP = compound.func_74762_e("convertedJP");
		enableMastery = compound.func_74767_n("enableMastery");
		soulbound = compound.func_74767_n("soulbound");
		allowModeMultiplierToExceedCap = compound.func_74767_n("allowModeMultiplierToExceedCap");
		durability = compound.func_74762_e("durability");

		// Only tiers with a stored key are restored; a missing tier gets no entry and
		// getRankTierDamageCap treats it as uncapped.
		rankTierDamageCaps.clear();
		for (int tier = 0; tier <= NarutoRank.getMaxTier(); tier++) {
			String key = "rankTierDamageCap_" + tier;
			if (compound.func_74764_b(key)) {
				rankTierDamageCaps.put(tier, compound.func_74769_h(key));
			}
		}
	}
}
