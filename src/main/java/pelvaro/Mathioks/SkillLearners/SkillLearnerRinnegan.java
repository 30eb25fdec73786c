/*
 * Builds a twelve-entry progression: ten Rinnegan jutsu items, then a Rinne-Sharingan mode and the
 * Infinite Tsukuyomi jutsu. A single predicate, built once, gates only those last two entries. It
 * requires a Sharingan size of at least 6 and a Bijuu kind of exactly 10.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;
import java.util.function.Predicate;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class SkillLearnerRinnegan extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerRinnegan.class);
	}

	public SkillLearnerRinnegan() {
		progression = new ArrayList<>();
		
		// Both gated entries share this instance, so editing it changes the requirement for both.
		Predicate<EntityPlayer> rinnesharinganRequirement = (player) -> {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			return props.getSharinganSize() >= 6 && props.getBijuuKind() == 10;
		};
		
		progression.add(new Jutsu(AddedItems.RinneganChakraRods, 50, "Rinnegan: Chakra Rods"));
		progression.add(new Jutsu(AddedItems.RinneganShuraBlastItem, 60, "Rinnegan: Shura Blast"));
		progression.add(new Jutsu(AddedItems.RinneganAlmightyPush, 70, "Rinnegan: Almighty Push"));
		progression.add(new Jutsu(AddedItems.RinneganAlmightyPull, 80, "Rinnegan: Almighty Pull"));
		progression.add(new Jutsu(AddedItems.RinneganUnivPullItem, 100, "Rinnegan: Universal Pull"));
		progression.add(new Jutsu(AddedItems.RinneganChibakuTensei, 150, "Rinnegan: Chibaku Tensei"));
		progression.add(new Jutsu(AddedItems.RinneganAnimalPath, 160, "Rinnegan: Animal Path"));
		progression.add(new Jutsu(AddedItems.RinneganAmenotejikara, 170, "Rinnegan: Amenotejikara"));
		progression.add(new Jutsu(AddedItems.RinneganLimbo, 200, "Rinnegan: Limbo"));
		progression.add(new Jutsu(AddedItems.RinneganTengaiItem, 250, "Rinnegan: Tengai Shinsei"));
		progression.add(new Mode((player) -> {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// This step only raises the size. A player already at 7 or more keeps their values and
			// gets no sync; a player at 6 becomes size 7 with active value 4, and both values are
			// then sent.
			if (props.getSharinganSize() < 7) {
				props.setSharinganSize(7);
				props.setSharinganActive(4);
				syncModeChanges(player);
			}
		}, 1500, "Rinne-Sharingan", rinnesharinganRequirement));
		progression.add(new Jutsu(AddedItems.InfiniteTsukuyomi, 2500, "Rinne-Sharingan: Infinite Tsukuyomi", rinnesharinganRequirement));
		
		// Max damage becomes 12, the number of entries added above.
		this.func_77656_e(progression.size());
	}
	
	/**
	 * The cast is unchecked, so the caller must pass an EntityPlayerMP. The size is sent before
	 * the active value.
	 */
	protected void syncModeChanges(EntityPlayer player) {
	    PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);
	    PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), (EntityPlayerMP) player);
	}
	
}
