/*
 * Turns a token into a Dojutsu unlock for the player who uses it, with the stack metadata picking
 * the entry in dojutsus: 0 rolls a random other token, and 1 to 9 each unlock one eye. The use
 * handler first refuses owned Dojutsu through hasDojutsu. The branch for each index then writes
 * ExtendedPlayer fields, hands out Skill Learner items through Helper.giveOrDropItem and sends a
 * sync message for each changed field. Sharingan-line tokens share unlockSharingan, first unlocks
 * add config-driven XP, SP and JP through giveTokenRewards, and sendSyncMessages pushes those
 * three totals.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.TokenConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncbyakuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmangekyouSharinganMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctenseiganMessage;
import pelvaro.Mathioks.MangekyouPattern;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class DojutsuRandomizer extends Item {
	/**
	 * One static generator serves the randomizer roll for every instance of the item.
	 */
	private static final Random RANDOM = new Random();
	// Add new Dojutsu names here
	public static final String[] dojutsus = { "randomizer", "sharingan", "mangekyou","eternal", "rinnegan", "byakugan","tenseigan","jougan_blue","jougan_red","ketsuryugan" };

	/**
	 * Filled in func_94581_a with one icon per dojutsus entry, in the same order as stack
	 * metadata.
	 */
	@SideOnly(Side.CLIENT)
	private IIcon[] icons;

	public DojutsuRandomizer() {
		this.field_77777_bU = 64;
		this.func_77656_e(-1);
		this.func_77627_a(true);
		this.setNoRepair();
		this.func_77637_a(CreativeTabLoader.tabRelease);
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		// Metadata doubles as the index into dojutsus, and out-of-range values fall back to a
		// fixed key instead of throwing; metadata 6 gives "item.dojutsutenseigan".
		int index = stack.func_77960_j();
		if (index < 0 || index >= dojutsus.length)
			return "item.dojutsuUnknown";

		return "item.dojutsu" + dojutsus[index].toLowerCase();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register) {
		this.icons = new IIcon[dojutsus.length];
		for (int i = 0; i < dojutsus.length; i++) {
			// Texture paths are numbered by index, not by name, so a new dojutsus entry needs a
			// matching dojutsu_<index> texture; index 9 loads dojutsu_9.
			icons[i] = register.func_94245_a("tm:RandomizerToken/dojutsu_" + i);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage) {
		// Out-of-range damage defers to the superclass instead of indexing past the end of icons.
		if (damage < 0 || damage >= dojutsus.length)
			return super.func_77617_a(damage);
		return icons[damage];
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		// One stack per entry is listed, including the randomizer at metadata 0.
		for (int i = 0; i < dojutsus.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.uncommon;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list,
			boolean advanced) {
		// The randomizer at metadata 0 gets its own tooltip, and every other index shares the
		// unlock text.
		if(stack.func_77960_j() == 0){
		list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC
				+ "Grants a random Dojutsu token.");
		}else{
			list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC
					+ "Unlocks the Dojutsu and grants its Skill Learner.");
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world,
			EntityPlayer player) {
		// All effects run only when world.field_72995_K is false, and the other call returns the
		// stack untouched.
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			int itemDamage = stack.func_77960_j();

			// Base randomizer: drop a random Dojutsu token (excluding
			// randomizer)
			if (itemDamage == 0) {
				// With ten entries, nextInt(length - 1) yields 0 to 8 and the +1 shifts that to 1
				// to 9, so the roll never gives another randomizer.
				ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(dojutsus.length - 1));
				Helper.giveOrDropItem(player, newStack);
				// The token is spent only after the new one is handed out; when the count reaches
				// zero, func_70062_b(0, null) is called as well.
				stack.field_77994_a--;
				if (stack.field_77994_a <= 0) {
					player.func_70062_b(0, null);
				}
				return stack;
			}

			// Check for duplicates
			if (hasDojutsu(props, itemDamage)) {
				player.func_146105_b(new ChatComponentText(
						"§cYou already possess this Dojutsu!"));
				// An owned Dojutsu returns before the decrement below, so the token is kept.
				return stack;
			}

			boolean isfirstDojutsuToken = false;
			// Apply Dojutsu effects
			switch (itemDamage) {
			case 1: // Sharingan
				// This must be computed before unlockSharingan, which overwrites the size this
				// test reads.
				isfirstDojutsuToken = (props.getSharinganSize() == 0);
				unlockSharingan(player, props, 3);
				player.func_146105_b(new ChatComponentText(("§bYou have unlocked the 3-Tomoe Sharingan!")));
				if (isfirstDojutsuToken)
					giveTokenRewards(player, props, "§c3-Tomoe Sharingan");
				sendSyncMessages(player);
				break;
			case 2: // Mangekyou
				// For cases 2 to 4, hasDojutsu has already refused sizes at or above the target,
				// so this flag is true whenever the branch runs; for example, size 3 gives 3 < 4.
				isfirstDojutsuToken = (props.getSharinganSize() < 4);
				unlockSharingan(player, props, 4);
				player.func_146105_b(new ChatComponentText("§bYou have unlocked the Mangekyou Sharingan!"));
				if (isfirstDojutsuToken)
					giveTokenRewards(player, props, "§cMangekyou Sharingan");
				sendSyncMessages(player);
				break;
			case 3: // Eternal
				isfirstDojutsuToken = (props.getSharinganSize() < 5);
				unlockSharingan(player, props, 5);
				player.func_146105_b(new ChatComponentText("§bYou have unlocked the Eternal Mangekyou Sharingan!"));
				if (isfirstDojutsuToken)
					giveTokenRewards(player, props, "§cEternal Mangekyou Sharingan");
				sendSyncMessages(player);
				break;
			case 4: // Rinnegan
				isfirstDojutsuToken = (props.getSharinganSize() < 6);
				// A jump from size 0 straight to 6 hands out the Sharingan, Mangekyou and Rinnegan
				// learners in one call, because unlockSharingan tests each threshold against the
				// old size.
				unlockSharingan(player, props, 6);
				player.func_146105_b(new ChatComponentText("§bYou have unlocked the Rinnegan!"));
				if (isfirstDojutsuToken)
					giveTokenRewards(player, props, "§dRinnegan");
				sendSyncMessages(player);
				break;
			case 5:
				// Byakugan resets tenseigan to 0 and sets ByakuganSize to 1, and each changed
				// field gets its own sync message so the client copy matches.
				if (props.getbyakugan() == 0) {
					props.setbyakugan(1);
					PacketDispatcher.sendTo(new SyncbyakuganMessage(player),
							(EntityPlayerMP) player);

					ItemStack SkillLearnerByakugan = new ItemStack(
							AddedItems.SkillLearnerByakugan);
					Helper.giveOrDropItem(player, SkillLearnerByakugan);
					props.settenseigan(0);
					PacketDispatcher.sendTo(new SynctenseiganMessage(player),
							(EntityPlayerMP) player);
					props.setByakuganSize(1);
					PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player),
							(EntityPlayerMP) player);
					player.func_145747_a(new ChatComponentText(
							"You have unlocked the Byakugan!"));
					
					giveTokenRewards(player, props, "§fByakugan");

					sendSyncMessages(player);
				} else {
					player.func_146105_b(new ChatComponentText(
							"§cYou already possess the Byakugan!"));
				}

				break;
			case 6:
				if (props.gettenseigan() == 0) {
					// Tenseigan also grants Byakugan and its learner when missing, then raises
					// ByakuganSize to 2.
					if (props.getbyakugan() == 0) {
						props.setbyakugan(1);
						PacketDispatcher.sendTo(new SyncbyakuganMessage(player),
								(EntityPlayerMP) player);
						ItemStack SkillLearnerByakugan = new ItemStack(
								AddedItems.SkillLearnerByakugan);
						Helper.giveOrDropItem(player, SkillLearnerByakugan);
					}
					props.settenseigan(1);
					PacketDispatcher.sendTo(new SynctenseiganMessage(player),
							(EntityPlayerMP) player);
					props.setByakuganSize(2);
					PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player),
							(EntityPlayerMP) player);
					
					player.func_145747_a(new ChatComponentText(
							"You have unlocked the Tenseigan!"));
					giveTokenRewards(player, props, "§bTenseigan");
					sendSyncMessages(player);
				} else {
					player.func_146105_b(new ChatComponentText(
							"§cYou already possess the Tenseigan!"));
				}
				break;
			case 7:
				// Jougan holds one value, 1 for blue and 2 for red, so blue can replace red;
				// rewards are paid only when the old value was 0.
				if (props.getJougan() == 0 || props.getJougan() == 2) {
					isfirstDojutsuToken = (props.getJougan() == 0);
					props.setJougan(1);

					
					ItemStack SkillLearnerJougan = new ItemStack(AddedItems.SkillLearnerJougan);
					Helper.giveOrDropItem(player, SkillLearnerJougan);

					player.func_146105_b(new ChatComponentText("§bYou have unlocked the Jougan (Blue)!"));

					PacketDispatcher.sendTo(new SyncJouganMessage(player),(EntityPlayerMP) player);
					if (isfirstDojutsuToken)
						giveTokenRewards(player, props, "§9Jougan (Blue)");
					sendSyncMessages(player);
				} else {
					player.func_146105_b(new ChatComponentText("§cYou already possess the Jougan (Blue)!"));
				}
				break;
			case 8:
				// Red is accepted from 0 or 1, so it can replace blue.
				if (props.getJougan() <= 1) {
					isfirstDojutsuToken = (props.getJougan() == 0);
					props.setJougan(2);

					
					ItemStack SkillLearnerJougan = new ItemStack(
							AddedItems.SkillLearnerJougan);
					Helper.giveOrDropItem(player, SkillLearnerJougan);

					player.func_146105_b(new ChatComponentText(
							"§bYou have unlocked the Jougan (Red)!"));
					PacketDispatcher.sendTo(new SyncJouganMessage(player),
							(EntityPlayerMP) player);
					if (isfirstDojutsuToken || (props.getJougan() == 1))
						giveTokenRewards(player, props, "§cJougan (Red)");
					sendSyncMessages(player);
				} else {
					player.func_146105_b(new ChatComponentText(
							"§cYou already possess the Jougan (Red)!"));
				}
				break;
			case 9:
				// Ketsuryugan is a single flag, so every successful unlock here is a first unlock
				// and always pays rewards.
				if (props.getKetsuryugan() == 0) {
					props.setKetsuryugan(1);

				
					ItemStack SkillLearnerKetsuryugan = new ItemStack(
							AddedItems.SkillLearnerKetsuryugan);
					Helper.giveOrDropItem(player, SkillLearnerKetsuryugan);
					player.func_146105_b(new ChatComponentText(
							"§bYou have unlocked the Ketsuryugan!"));
					PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player),(EntityPlayerMP) player);
					giveTokenRewards(player, props, "§4Ketsuryugan");
					sendSyncMessages(player);
				} else {
					player.func_146105_b(new ChatComponentText(
							"§cYou already possess the Ketsuryugan!"));
				}
				break;

			default:
				// Metadata above 9 lands here, after hasDojutsu returns false for it.
				player.func_146105_b(new ChatComponentText("§cUnknown Dojutsu!"));
				break;
			}

			// Every path that reaches this point spends one token, including the "already possess"
			// messages in cases 5 to 9 and the default branch.
			stack.field_77994_a--;
			if (stack.field_77994_a <= 0) {
				player.func_70062_b(0, null);
			}
		}
		return stack;
	}

	/**
	 * Adds each positive TokenConfig amount to the player's totals and skips zero or negative
	 * settings; if all three are skipped, no message is sent. It sends no sync itself, so callers
	 * follow it with sendSyncMessages.
	 */
	private void giveTokenRewards(EntityPlayer player, ExtendedPlayer props,
			String dojutsuName) {
		boolean hasRewards = false;

		if (TokenConfig.XPForDojutsuToken > 0) {
			props.setChakraExperience(props.getChakraExperience()
					+ TokenConfig.XPForDojutsuToken);
			hasRewards = true;
		}
		if (TokenConfig.SPForDojutsuToken > 0) {
			props.setSkillPoints(props.getSkillPoints()
					+ TokenConfig.SPForDojutsuToken);
			hasRewards = true;
		}
		if (TokenConfig.JPForDojutsuToken > 0) {
			props.setJutsuPoints(props.getJutsuPoints()
					+ TokenConfig.JPForDojutsuToken);
			hasRewards = true;
		}

		if (hasRewards) {
			// first decides whether a comma is needed; XP 100, SP 0 and JP 5 give "§6You have
			// earned 100 XP, 5 JP for unlocking the " followed by the name and "§6 for the first
			// time.".
			StringBuilder message = new StringBuilder("§6You have earned");
			boolean first = true;

			if (TokenConfig.XPForDojutsuToken > 0) {
				message.append(" ").append(TokenConfig.XPForDojutsuToken)
						.append(" XP");
				first = false;
			}

			if (TokenConfig.SPForDojutsuToken > 0) {
				if (!first)
					message.append(",");
				message.append(" ").append(TokenConfig.SPForDojutsuToken)
						.append(" SP");
				first = false;
			}

			if (TokenConfig.JPForDojutsuToken > 0) {
				if (!first)
					message.append(",");
				message.append(" ").append(TokenConfig.JPForDojutsuToken)
						.append(" JP");
			}

			message.append(" for unlocking the ").append(dojutsuName)
					.append("§6 for the first time.");
			player.func_146105_b(new ChatComponentText(message.toString()));
		}
	}

	/**
	 * Each learner test compares the stored size before setSharinganSize overwrites it, so one
	 * call hands out every learner crossed. The Mangekyou pattern is rolled from the world's
	 * random only while the stored one is "None", so a later upgrade keeps it.
	 */
	private void unlockSharingan(EntityPlayer player, ExtendedPlayer props, int size) {
		if (props.getSharinganSize() == 0) {
			ItemStack sharinganLearner = new ItemStack(AddedItems.SkillLearnerSharingan);
			Helper.giveOrDropItem(player, sharinganLearner);
		}
		if (props.getSharinganSize() < 4 && size >= 4) {
			if ("None".equals(props.getmangekyouSharingan())) {
				MangekyouPattern pattern = MangekyouPattern.randomPattern(player.field_70170_p.field_73012_v);
				props.setmangekyouSharingan(pattern.getName());
				PacketDispatcher.sendTo(new SyncmangekyouSharinganMessage(player), (EntityPlayerMP) player);
			}
			ItemStack mangekyouLearner = new ItemStack(AddedItems.SkillLearnerMangekyouKagutsuchi);
			Helper.giveOrDropItem(player, mangekyouLearner);
		}
		if (props.getSharinganSize() < 6 && size == 6) {
			ItemStack rinneganLearner = new ItemStack(AddedItems.SkillLearnerRinnegan);
			Helper.giveOrDropItem(player, rinneganLearner);
		}
		props.setSharinganSize(size);
		PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);

		// The active level follows the new size: 1 up to 3, 2 for 4 and 5, and 3 for 6.
		if (size <= 3) {
			props.setSharinganActive(1);
		}
		if (size == 4 || size == 5) {
			props.setSharinganActive(2);
		}
		if (size == 6) {
			props.setSharinganActive(3);
		}

		PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player),(EntityPlayerMP) player);

		// Callers send these again after giveTokenRewards, because the rewards change the totals
		// after this call.
		sendSyncMessages(player);
	}

	/**
	 * Maps a token index to the ExtendedPlayer field that marks it owned. Sharingan-line tokens
	 * count as owned once the size reaches their level, so a lower token used after a higher one
	 * is refused; unknown indexes return false.
	 */
	private boolean hasDojutsu(ExtendedPlayer props, int kgId) {
		switch (kgId) {
		case 1:
			return props.getSharinganSize() >= 1;
		case 2:
			return props.getSharinganSize() >= 4;
		case 3:
			return props.getSharinganSize() >= 5;
		case 4:
			return props.getSharinganSize() >= 6;
		case 5:
			return props.getbyakugan() == 1;
		case 6:
			return props.gettenseigan() == 1;
		case 7:
			return props.getJougan() == 1;
		case 8:
			return props.getJougan() == 2;
		case 9:
			return props.getKetsuryugan() == 1;
		default:
			return false;
		}
	}

	/**
	 * Only the three point totals are sent here, and callers sync the Dojutsu fields themselves.
	 */
	private void sendSyncMessages(EntityPlayer player) {
		ExtendedPlayer.get(player);
		PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);

	}
}
