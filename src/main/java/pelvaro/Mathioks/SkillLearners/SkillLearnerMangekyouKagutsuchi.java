/*
 * Builds a Mangekyou skill learner whose progression lists seven Jutsu entries followed by four
 * Mode entries. Three of the Modes raise the player's stored Susano'o size to 2, 3 or 4. The last
 * Mode moves a player from Sharingan size 4 to 5 and grants a Rinnegan unlocker item. Each state
 * change ends in syncModeChanges, which sends all five Susano'o and Sharingan sync messages to the
 * player's client.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoAMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoSizeMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class SkillLearnerMangekyouKagutsuchi extends BaseSkillLearner {
    static {
        register(SkillLearnerMangekyouKagutsuchi.class);
    }
    public SkillLearnerMangekyouKagutsuchi() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.itemTsukuyomi, 35, "Tsukuyomi"));
        progression.add(new Jutsu(AddedItems.itemAmaterasu, 40, "Amaterasu"));
        progression.add(new Jutsu(AddedItems.SharinganKagutsuchiFlameControl, 50, "Inferno Release: Flame Control"));
        progression.add(new Jutsu(AddedItems.InfernoGreatFireItem, 60, "Inferno Release: Great Fireball"));
        progression.add(new Jutsu(AddedItems.SharinganKagutsuchiFlameWrappingFire, 65, "Inferno Release: Flame Wrapping Fire"));
        progression.add(new Jutsu(AddedItems.KamuiTeleport, 70, "Kamui: Teleportation"));
        progression.add(new Jutsu(AddedItems.KamuiIntangibility, 100, "Kamui: Intangibility"));
        // The three Susano'o Modes only raise the size: buying Skeleton (2) at size 3 leaves 3 and
        // sends nothing. Buying Armor (4) at size 0 jumps straight to 4.
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getSusanoSize() < 2) {
                props.setSusanoSize(2);
                syncModeChanges(player);
            }

        }, 75, "Susano'o Skeleton"));
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getSusanoSize() < 3) {
                props.setSusanoSize(3);
                syncModeChanges(player);
            }
        }, 80, "Complete Susano'o"));
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getSusanoSize() < 4) {
                props.setSusanoSize(4);
                syncModeChanges(player);
            }
        }, 85, "Susano'o Armor"));
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // The upgrade applies only at Sharingan size exactly 4 and a Mangekyou value other
            // than the string "None". After it runs the size is 5, so buying this entry again
            // takes the else branch.
            if (props.getSharinganSize() == 4 && !props.getmangekyouSharingan().equals("None")){
                applyMangekyouSharinganTransformation(player, props);
                syncModeChanges(player);
                player.func_146105_b(new ChatComponentText("You awakened the Eternal Mangekyou Sharingan!"));
            } else {
                player.func_146105_b(new ChatComponentText("You already possess the Eternal Mangekyou Sharingan."));
            }

        }, 100, "Eternal Mangekyou Sharingan!"));
        func_77656_e(progression.size());
    }

    /**
     * Sets Sharingan size 5 and active state 2, then sends those two values before handing over
     * the item. The caller's syncModeChanges later sends the same two messages again, together
     * with the Susano'o ones.
     */
    private void applyMangekyouSharinganTransformation(EntityPlayer player, ExtendedPlayer props) {
        props.setSharinganSize(5);
        props.setSharinganActive(2);

        PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), (EntityPlayerMP) player);
        // giveOrDropItem is handed a single RinneganUnlocker stack.
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.RinneganUnlocker));
    }

    @Override
    protected void syncModeChanges(EntityPlayer player) {
        // All five messages are sent on every call, whichever value actually changed. The casts
        // require a server-side player.
        PacketDispatcher.sendTo(new SyncSusanoSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSusanoAMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSusanoMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), (EntityPlayerMP) player);
    }
}
