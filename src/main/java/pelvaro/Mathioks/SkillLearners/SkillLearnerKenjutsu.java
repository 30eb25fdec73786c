/*
 * Builds a Kenjutsu skill learner whose progression mixes six tier-unlock Mode entries with one
 * Jutsu. Each tier entry raises the player's stored Kenjutsu level through ExtendedPlayer and then
 * pushes the new value to that player's client.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuSkillsMessage;
import pelvaro.Mathioks.KenjutsuCombatManager;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class SkillLearnerKenjutsu extends BaseSkillLearner {
    static {
        register(SkillLearnerKenjutsu.class);
    }
    public SkillLearnerKenjutsu() {
        progression = new ArrayList<>();
        progression.add(createTierUnlock(1, 5));
        progression.add(createTierUnlock(2, 10));
        progression.add(createTierUnlock(3, 30));
        // The Samurai Sabre Jutsu sits between tiers 3 and 4, making it the fourth of seven
        // entries.
        progression.add(new Jutsu(AddedItems.SamuraiSabreTechnique, 40, "Kenjutsu: Samurai Sabre Technique"));
        progression.add(createTierUnlock(4, 50));
        progression.add(createTierUnlock(5, 70));
        progression.add(createTierUnlock(6, 90));
        func_77656_e(progression.size());
    }

    /**
     * The action only raises the level. With tier 3 and a stored level of 1 it stores 3 and syncs;
     * with a stored level of 5 it does nothing and sends no packet.
     */
    private Mode createTierUnlock(int tier, int jpCost) {
        return new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getKenjutsuSkills() < tier) {
                props.setKenjutsuSkills(tier);
                syncModeChanges(player);
            }
        }, jpCost, KenjutsuCombatManager.getTierUnlockDescription(tier));
    }

    @Override
    protected void syncModeChanges(EntityPlayer player) {
        // The cast needs a server-side player; any other EntityPlayer throws ClassCastException.
        PacketDispatcher.sendTo(new SyncKenjutsuSkillsMessage(player), (EntityPlayerMP) player);
    }
}
