/*
 * Builds a progression that mixes Sharingan jutsu items with three Mode steps, which raise the
 * stored Sharingan size to 2, then 3, then 4. Each mode only raises the size, so running it when
 * the player is already at or above its target leaves the data alone. The last mode also picks a
 * Mangekyou pattern, stores the pattern's name, syncs it to the client and gives the player one
 * more skill learner item.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmangekyouSharinganMessage;
import pelvaro.Mathioks.MangekyouPattern;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class SkillLearnerSharingan extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerSharingan.class);
	}

	public SkillLearnerSharingan() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.SharinganCrows, 10, "Sharingan: Genjutsu Crows"));
		progression.add(new Jutsu(AddedItems.SharinganGenjutsuCrows, 10, "Sharingan: Genjutsu Crow Diffuse"));
		progression.add(new Mode(player -> {
	           ExtendedPlayer props = ExtendedPlayer.get(player);
	           // The check is "less than" rather than an exact match, so steps can be skipped. For
	           // example, a player at size 0 who runs the 3-Tomoe step goes straight to size 3
	           // with active value 1.
	           if (props.getSharinganSize() < 2) {
	               props.setSharinganSize(2);
	               props.setSharinganActive(1);
	               syncModeChanges(player);
	           }
	       }, 15, "2-Tomoe Sharingan"));
		progression.add(new Jutsu(AddedItems.SharinganNegativeConfusion, 20, "Sharingan: Demonic Illusion Nail Paralysis"));
		progression.add(new Jutsu(AddedItems.SharinganCoercion, 20, "Sharingan: Coercion"));
		progression.add(new Mode(player -> {
	           ExtendedPlayer props = ExtendedPlayer.get(player);
	           if (props.getSharinganSize() < 3) {
	               props.setSharinganSize(3);
	               props.setSharinganActive(1);
	               syncModeChanges(player);
	           }
	       }, 20, "3-Tomoe Sharingan"));
		progression.add(new Jutsu(AddedItems.SharinganShacklingStakesTechnique, 30, "Sharingan: Demonic Illusion Shackling Stakes Technique"));
		progression.add(new Jutsu(AddedItems.SharinganCrowSummon, 30, "Sharingan: Crow Sumon"));
		progression.add(new Mode((player) -> {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (props.getSharinganSize() < 4) {
				props.setSharinganSize(4);
				syncModeChanges(player);
				// The pattern is drawn from the player's world random source. The size is synced
				// before the pattern name is set, so the pattern name needs its own message
				// afterwards.
				MangekyouPattern pattern = MangekyouPattern.randomPattern(player.field_70170_p.field_73012_v);
				props.setmangekyouSharingan(pattern.getName());
				PacketDispatcher.sendTo(new SyncmangekyouSharinganMessage(player), (EntityPlayerMP)player);
				Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerMangekyouKagutsuchi));
				player.func_146105_b(new ChatComponentText("\u00a7eYou awakened the Mangekyou Sharingan!"));
			} else {
				// This branch runs for any size of 4 or more, including the size 7 set by the
				// Rinnegan learner.
				player.func_146105_b(new ChatComponentText("You already possess the Mangekyou Sharingan."));
			}
		}, 100, "Mangekyou Sharingan!"));
		
		// Max damage becomes 9, the number of entries.
		this.func_77656_e(progression.size());
	}
	
	/**
	 * The cast requires an EntityPlayerMP. The size is sent before the active value.
	 */
	protected void syncModeChanges(EntityPlayer player) {
	    // Sync Sharingan changes to the client
	    PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);
	    PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), (EntityPlayerMP) player);
	}

}
