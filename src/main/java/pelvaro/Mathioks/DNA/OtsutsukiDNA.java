/*
 * Implants Otsutsuki DNA into the user on right click, or into a sneaking player on left click,
 * and lets players who already hold it turn further stacks into health-cap bonus. Implants and
 * boosts run only when field_72995_K is false. They end in successfulImplant,
 * implantDNAWithoutMedical or applyOtsutsukiHPBoost, which update ExtendedPlayer and send sync
 * packets. Each stack also keeps an NBT snapshot of five config values. func_77663_a rewrites that
 * snapshot whenever the stack's stamp is older than the shared lastConfigReload, and the tooltip
 * reads it back.
 */
package pelvaro.Mathioks.DNA;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthOtsuCapMessage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class OtsutsukiDNA extends Item {

	/**
	 * Time of the latest onConfigReload, shared by all stacks. While it is 0, stamps also written
	 * as 0 never compare older, so no refresh happens.
	 */
	private static long lastConfigReload = 0L;

	public OtsutsukiDNA() {
		this.func_77656_e(10);
		this.func_77625_d(64);
		this.func_77637_a(CreativeTabLoader.tabRelease);
	}

	/**
	 * Moving this stamp forward marks every stack stamped earlier as stale for its next
	 * func_77663_a call.
	 */
	public static void onConfigReload() {
		lastConfigReload = System.currentTimeMillis();
	}

	/**
	 * Runs for player holders only. A stack without a tag gets a snapshot and a stamp and stops
	 * there; otherwise an older stamp refreshes every Otsutsuki stack the player carries, not just
	 * this one. Example: the stamp is 0 and a reload sets 5000, so 0 < 5000 rewrites all of them
	 * with 5000, and the next call finds nothing to do.
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int par4, boolean par5) {
		if (!(entity instanceof EntityPlayer) || world.field_72995_K)
			return;

		EntityPlayer player = (EntityPlayer) entity;

		if (itemStack.field_77990_d == null) {
			itemStack.field_77990_d = new NBTTagCompound();
			writeConfigToNBT(itemStack.field_77990_d);
			itemStack.field_77990_d.func_74772_a("lastConfigReload", lastConfigReload);
			return;
		}

		long itemConfigTime = itemStack.field_77990_d.func_74763_f("lastConfigReload");

		if (itemConfigTime < lastConfigReload) {
			updateAllOtsutsukiDNAInInventory(player);
		}
	}

	/**
	 * Covers both inventory arrays, skipping null slots and stacks of other items.
	 */
	private void updateAllOtsutsukiDNAInInventory(EntityPlayer player) {
		for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
			ItemStack stack = player.field_71071_by.field_70462_a[i];
			if (stack != null && stack.func_77973_b() instanceof OtsutsukiDNA) {
				updateStackNBT(stack);
			}
		}

		for (int i = 0; i < player.field_71071_by.field_70460_b.length; i++) {
			ItemStack stack = player.field_71071_by.field_70460_b[i];
			if (stack != null && stack.func_77973_b() instanceof OtsutsukiDNA) {
				updateStackNBT(stack);
			}
		}
	}

	private void updateStackNBT(ItemStack stack) {
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
		}

		writeConfigToNBT(stack.field_77990_d);
		stack.field_77990_d.func_74772_a("lastConfigReload", lastConfigReload);
	}

	/**
	 * Only the tooltip reads this snapshot. Implanting and HP boosts use DNAConfig and StatsConfig
	 * directly, so a stale snapshot changes the displayed numbers, not the behavior.
	 */
	private void writeConfigToNBT(NBTTagCompound compound) {
		compound.func_74768_a("minimumMedicalForOtsutsuki", DNAConfig.minimumMedicalForOtsutsuki);
		compound.func_74768_a("minimumMedicalForOtsutsukiAsOtsutsuki", DNAConfig.minimumMedicalForOtsutsukiAsOtsutsuki);
		compound.func_74768_a("maxOtsutsukiHealthBonus", StatsConfig.maxOtsutsukiHealthBonus);
		compound.func_74768_a("otsutsukiSelfImplant", StatsConfig.otsutsukiSelfImplant);
		compound.func_74768_a("otsutsukiImplantHP", StatsConfig.otsutsukiImplantHP);
	}

	/**
	 * Without the DNA, Medical must reach minimumMedicalForOtsutsuki: with a threshold of 30,
	 * Medical 30 succeeds and 29 only gets the message. Success also hands out a
	 * SkillLearnerOtsutsuki. With the DNA, the stack becomes HP bonus only when
	 * otsutsukiSelfImplant is positive and func_70093_af is true; a setting of 0 disables that
	 * path.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (props.getOtsutsukiDNA() == 0) {
				// Check if the player has the required Medical stat before implanting
				if (props.getMedical() >= DNAConfig.minimumMedicalForOtsutsuki) {
					successfulImplant(player, props, itemStack);
					ItemStack otsutsukiLearner = new ItemStack(AddedItems.SkillLearnerOtsutsuki);
					Helper.giveOrDropItem(player, otsutsukiLearner);
				} else {
					player.func_146105_b(new ChatComponentText("You need at least "
							+ DNAConfig.minimumMedicalForOtsutsuki + " Medical to implant Otsutsuki DNA."));
				}
			} else {
				if (StatsConfig.otsutsukiSelfImplant > 0 && player.func_70093_af()) {
					applyOtsutsukiHPBoost(player, props, itemStack, StatsConfig.otsutsukiSelfImplant);
				} else {
					player.func_146105_b(new ChatComponentText("You already possess the Otsutsuki DNA!"));
				}

			}
		}
		return itemStack;
	}

	/**
	 * Non-player targets return false, and player targets always return true once handled. The
	 * attacker's Medical must reach the threshold for their status, and the target must pass
	 * func_70093_af, the sneak the messages ask for; otherwise both players are told what is
	 * missing.
	 */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer attacker, Entity target) {
		if (!(target instanceof EntityPlayer)) {
			return false;
		}

		EntityPlayer targetPlayer = (EntityPlayer) target;

		if (!attacker.field_70170_p.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(attacker);
			ExtendedPlayer targetProps = ExtendedPlayer.get(targetPlayer);

			if (targetProps.getOtsutsukiDNA() != 0) {
				attacker.func_146105_b(new ChatComponentText("The target already possesses the Otsutsuki DNA!"));
				return true;
			}

			// Status here comes from getOtsutsukiUnlockedSize(), while the tooltip decides the
			// same question from getOtsutsukiDNA().
			boolean isAttackerOtsutsuki = props.getOtsutsukiUnlockedSize() >= 1;
			int requiredMedical;

			if (isAttackerOtsutsuki) {
				requiredMedical = DNAConfig.minimumMedicalForOtsutsukiAsOtsutsuki;
			} else {
				requiredMedical = DNAConfig.minimumMedicalForOtsutsuki;
			}

			if (props.getMedical() >= requiredMedical) {
				if (targetPlayer.func_70093_af()) {
					if (isAttackerOtsutsuki) {
						implantDNAWithoutMedical(attacker, targetPlayer, targetProps, stack);
					} else {
						// successfulImplant already consumes the item
						successfulImplant(targetPlayer, targetProps, stack);
						// successfulImplant above ran with the target as its player, so the potion
						// effects land on the target and its consume check reads the target's
						// field_71075_bZ.
						attacker.func_146105_b(new ChatComponentText("You successfully implanted the Otsutsuki DNA into "
								+ targetPlayer.getDisplayName() + "!"));
						ItemStack otsutsukiLearner = new ItemStack(AddedItems.SkillLearnerOtsutsuki);
						Helper.giveOrDropItem(targetPlayer, otsutsukiLearner);
						targetPlayer.func_146105_b(new ChatComponentText(
								"You received the Otsutsuki DNA from " + attacker.getDisplayName() + "!"));
					}
				} else {
					attacker.func_146105_b(
							new ChatComponentText("The target must be sneaking to implant Otsutsuki DNA."));
					targetPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + ""
							+ EnumChatFormatting.BOLD + attacker.getDisplayName() + EnumChatFormatting.AQUA
							+ " is trying to implant Otsutsuki DNA into you. " + EnumChatFormatting.GREEN
							+ "Sneak to accept!"));
				}
			} else {
				String requirement = isAttackerOtsutsuki
						? "You need " + requiredMedical + " Medical points as an Otsutsuki to implant Otsutsuki DNA."
						: "You need " + requiredMedical + " Medical points to implant Otsutsuki DNA.";
				attacker.func_146105_b(new ChatComponentText(requirement));
			}
		}
		return true;
	}

	/**
	 * Adds up to hpAmount of bonus without passing maxOtsutsukiHealthBonus, then lifts health
	 * toward the new cap but not above Medical. Example: max 100, bonus 90 and hpAmount 20 give an
	 * increase of 10, a bonus of 100 and the reached-maximum notice. With Medical 50, health 40
	 * and a new cap of 60, health becomes 50. The player must be an EntityPlayerMP, since both
	 * sync packets cast to it.
	 */
	private void applyOtsutsukiHPBoost(EntityPlayer player, ExtendedPlayer props, ItemStack stack, int hpAmount) {
		int maxBonus = StatsConfig.maxOtsutsukiHealthBonus;
		int currentBonus = props.getHealthOtsuCap();
		int remaining = maxBonus - currentBonus;

		// At the cap nothing changes and nothing is consumed; implantDNAWithoutMedical detects
		// this case by the unchanged bonus.
		if (remaining <= 0) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED
					+ "You have already reached the maximum HP boost from Otsutsuki (" + maxBonus + " HP)"));
			return;
		}

		int increase = Math.min(remaining, hpAmount);
		props.setHealthOtsuCap(currentBonus + increase);

		int newCap = props.getHealthCap();
		int currentHealth = props.getHealth();
		int medical = props.getMedical();

		// Health never drops here; if it already meets Medical, the last message asks for more
		// Medical.
		if (medical > currentHealth) {
			int newHealth = Math.min(medical, newCap);
			props.setHealth(newHealth);
		}

		PacketDispatcher.sendTo(new SyncHealthOtsuCapMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncHealthMessage(player), (EntityPlayerMP) player);

		if (medical >= newCap) {
			player.func_146105_b(new ChatComponentText(
					EnumChatFormatting.GREEN + "Your max health increased by +" + increase + " HP!"));
		} else if (medical > currentHealth) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Your max health increased by +"
					+ (Math.min(medical, newCap) - currentHealth) + " HP (limited by Medical stat)"));
		} else {
			player.func_146105_b(new ChatComponentText(
					EnumChatFormatting.RED + "Your max health cap has increased by +" + increase + " HP, put points into Medical to reach it"));
		}
		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Otsutsuki bonus: "
				+ props.getHealthOtsuCap() + "/" + maxBonus + " HP"));

		// True when this increase used up the rest of the allowance.
		if (remaining <= hpAmount) {
			player.func_146105_b(new ChatComponentText(
					EnumChatFormatting.YELLOW + "You have reached the maximum Otsutsuki HP bonus!"));
		}

		if (!player.field_71075_bZ.field_75098_d) {
			stack.field_77994_a--;
		}
	}

	/**
	 * Free implant for an Otsutsuki attacker. The target gets the DNA flag and a learner item but
	 * no potion effects, and the implanter gets otsutsukiImplantHP of bonus.
	 */
	private void implantDNAWithoutMedical(EntityPlayer player, EntityPlayer target, ExtendedPlayer targetProps,
			ItemStack stack) {
		targetProps.setOtsutsukiDNA(1);
		ExtendedPlayer props = ExtendedPlayer.get(player);
		ItemStack otsutsukiLearner = new ItemStack(AddedItems.SkillLearnerOtsutsuki);
		Helper.giveOrDropItem(target, otsutsukiLearner);

		player.func_146105_b(
				new ChatComponentText(EnumChatFormatting.GREEN + "You have successfully implanted the Otsutsuki DNA into " + target.getDisplayName() + "!"));

		target.func_146105_b(
				new ChatComponentText(EnumChatFormatting.YELLOW + "You have received the Otsutsuki DNA and Skill Learner!"));

		// An unchanged bonus means applyOtsutsukiHPBoost stopped at the cap without consuming, so
		// the item is taken here instead.
		int bonusBefore = props.getHealthOtsuCap();
		applyOtsutsukiHPBoost(player, props, stack, StatsConfig.otsutsukiImplantHP);

		if (props.getHealthOtsuCap() == bonusBefore && !player.field_71075_bZ.field_75098_d) {
			stack.field_77994_a--;
		}

		// This path skips successfulImplant, so the target's sync is sent here.
		if (!target.field_70170_p.field_72995_K) {
			PacketDispatcher.sendTo(new SyncOtsutsukiMessage(target), (EntityPlayerMP) target);
		}
	}

	/**
	 * Sets the flag and syncs it when field_72995_K is false and the player is an EntityPlayerMP.
	 * It then applies four 200-tick potion effects (amplifiers 5, 50, 5, 50) and takes one item
	 * unless this player's field_71075_bZ.field_75098_d is set. Callers hand out the learner item.
	 */
	private void successfulImplant(EntityPlayer player, ExtendedPlayer props, ItemStack itemStack) {
		props.setOtsutsukiDNA(1);
		if (!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
			PacketDispatcher.sendTo(new SyncOtsutsukiMessage(player), (EntityPlayerMP) player);
		}
		player.func_146105_b(new ChatComponentText("You successfully implanted the Otsutsuki DNA!"));
		
	    player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 200, 5));
	    player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 200, 50));
	    player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 5));
	    player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 50));


		if (!player.field_71075_bZ.field_75098_d) {
			itemStack.field_77994_a--;
		}
	}

	/**
	 * A stack without a tag gets a snapshot, but no stamp, before the values are read, and each
	 * value falls back to the live config if its key is missing. With a threshold of 30, Medical
	 * 25 shows the red requirement line. Medical 30 shows the green line to non-Otsutsuki players
	 * and nothing to Otsutsuki ones.
	 */
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4) {
		if (itemStack.field_77990_d == null) {
			itemStack.field_77990_d = new NBTTagCompound();
			writeConfigToNBT(itemStack.field_77990_d);
		}

		ExtendedPlayer props = ExtendedPlayer.get(player);
		int medicalStat = props.getMedical();

		boolean isOtsutsuki = props.getOtsutsukiDNA() >= 1;

		int requiredMedicalNonOtsu = itemStack.field_77990_d.func_74764_b("minimumMedicalForOtsutsuki")
				? itemStack.field_77990_d.func_74762_e("minimumMedicalForOtsutsuki")
				: DNAConfig.minimumMedicalForOtsutsuki;

		int requiredMedicalOtsu = itemStack.field_77990_d.func_74764_b("minimumMedicalForOtsutsukiAsOtsutsuki")
				? itemStack.field_77990_d.func_74762_e("minimumMedicalForOtsutsukiAsOtsutsuki")
				: DNAConfig.minimumMedicalForOtsutsukiAsOtsutsuki;

		int maxHealthBonus = itemStack.field_77990_d.func_74764_b("maxOtsutsukiHealthBonus")
				? itemStack.field_77990_d.func_74762_e("maxOtsutsukiHealthBonus")
				: StatsConfig.maxOtsutsukiHealthBonus;

		int selfImplant = itemStack.field_77990_d.func_74764_b("otsutsukiSelfImplant")
				? itemStack.field_77990_d.func_74762_e("otsutsukiSelfImplant")
				: StatsConfig.otsutsukiSelfImplant;

		int implantHP = itemStack.field_77990_d.func_74764_b("otsutsukiImplantHP")
				? itemStack.field_77990_d.func_74762_e("otsutsukiImplantHP")
				: StatsConfig.otsutsukiImplantHP;

		int requiredMedical = isOtsutsuki ? requiredMedicalOtsu : requiredMedicalNonOtsu;

		list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC
				+ "Unlike other DNA, implantation always succeeds.");
		list.add("");
		list.add(EnumChatFormatting.GRAY + "Right Click" + EnumChatFormatting.DARK_GRAY + " - Implant into yourself");
		list.add(EnumChatFormatting.GRAY + "Shift + Left Click Player" + EnumChatFormatting.DARK_GRAY
				+ " - Implant into target (they must sneak)");

		// The self-consume hint is hidden when the snapshot's otsutsukiSelfImplant is 0 or less,
		// matching the right-click check.
		if (isOtsutsuki) {
			if (selfImplant > 0) {
				list.add(EnumChatFormatting.GRAY + "Shift + Right Click to consume for +" + selfImplant + " HP cap.");
			}
			list.add(EnumChatFormatting.AQUA + "As an Otsutsuki, you can implant this DNA into others for free.");
			list.add(EnumChatFormatting.GOLD + "Implanting grants you +" + implantHP + " HP (max " + maxHealthBonus + " HP).");
		}

		list.add("");
		if (medicalStat < requiredMedical) {
			if (isOtsutsuki) {
				list.add(EnumChatFormatting.RED + "Requires at least " + requiredMedical
						+ " Medical to implant as Otsutsuki.");
			} else {
				list.add(EnumChatFormatting.RED + "Requires at least " + requiredMedical
						+ " Medical to implant.");
			}
		} else {
			if (!isOtsutsuki) {
				list.add(EnumChatFormatting.GREEN + "You have a 100% chance to implant the DNA successfully.");
			}
		}
	}

	public boolean isRepairable() {
		return false;
	}
}
