/*
 * Builds a four-step progression where each step is a Mode action that checks a stage value in the
 * player's ExtendedPlayer data, advances it by one, sends the changed fields to the client and
 * reports the result in chat. The first two steps move the Karma Seal size from 0 to 1 and then to
 * 2. The third needs size 2 to switch Otsutsuki Mode on at stage 1, and the fourth needs stage 1
 * to reach stage 2. Each step checks its own precondition, so a step run out of order changes no
 * data and only sends a chat message.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;
import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealTypeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiUnlockedSizeMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class SkillLearnerOtsutsuki extends BaseSkillLearner {

    static {
        // Runs once when the class is initialized and hands this class to the base class's
        // register.
        register(SkillLearnerOtsutsuki.class);
    }

    public SkillLearnerOtsutsuki() {
        progression = new ArrayList<>();

        // ---------- KARMA SEAL MODES ----------
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Only a size of exactly 0 unlocks the seal. The active flag, size and type are all
            // set before syncing, so the messages are built from the player after the change.
            if (props.getKarmaSealSize() == 0) {
                props.setKarmaSealActive(true);
                props.setKarmaSealSize(1);

                // nextInt(3) returns 0 to 2, so the stored type is 1, 2 or 3. The chat text below
                // names 1 and 2 explicitly and gives any other value the third name.
                int karmaType = new Random().nextInt(3) + 1; 
                props.setKarmaSealType(karmaType);

                syncKarmaSealChanges(player);
                String karmaTypeName = (karmaType == 1) ? "Boruto" : (karmaType == 2) ? "Kawaki" : "Jigen";
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "You have unlocked the Karma Seal with " + karmaTypeName + "'s type!"));
            } else {
                player.func_146105_b(new ChatComponentText("You already had the Karma Seal"));
            }
        }, 20, "Unlock Karma Seal"));

        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Runs only when the size is exactly 1. For example, size 1 becomes 2 and is synced;
            // at size 2 the player just gets the chat line.
            if (props.getKarmaSealSize() == 1) {
                props.setKarmaSealSize(2);
                syncKarmaSealChanges(player);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Your Karma Seal size has increased to 2!"));
            } else {
                player.func_146105_b(new ChatComponentText("You already had this stage"));
            }
        }, 30, "Karma Seal: Size 2"));

        // ---------- OTSUTSUKI MODES ----------
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The Karma Seal size must be exactly 2. Only the Otsutsuki fields are changed and
            // synced here; the seal data is left as it is.
            if (props.getKarmaSealSize() == 2) {
                props.setOtsutsukiActive(true);
                props.setOtsutsukiUnlockedSize(1);
                syncOtsutsukiChanges(player);
                
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "You have unlocked Otsutsuki Mode!"));
            } else {
                player.func_146105_b(new ChatComponentText("Achieve Karma Seal Size 2 to unlock Otsutsuki Mode."));
            }
        }, 50, "Unlock Otsutsuki Mode"));

        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getOtsutsukiUnlockedSize() == 1) {
                props.setOtsutsukiUnlockedSize(2);
                syncOtsutsukiChanges(player);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Otsutsuki Mode advanced to Stage 2!"));
            } else {
                player.func_146105_b(new ChatComponentText("Reach Otsutsuki Mode Stage 1 to progress."));
            }
        }, 60, "Otsutsuki Mode: Stage 2"));

        // Sets the item's max damage to the entry count (4 here), so it follows the list length
        // when entries are added or removed.
        this.func_77656_e(progression.size());
    }

    // ---------- HELPER METHODS ----------
    private void syncKarmaSealChanges(EntityPlayer player) {
        // Packets go only to a server-side EntityPlayerMP. For any other player the stored values
        // still change, but nothing is sent.
        if (player instanceof EntityPlayerMP) {
            PacketDispatcher.sendTo(new SyncKarmaSealActiveMessage(player), (EntityPlayerMP) player);
            PacketDispatcher.sendTo(new SyncKarmaSealSizeMessage(player), (EntityPlayerMP) player);
            PacketDispatcher.sendTo(new SyncKarmaSealTypeMessage(player), (EntityPlayerMP) player);
        }
    }

    private void syncOtsutsukiChanges(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            PacketDispatcher.sendTo(new SyncOtsutsukiActiveMessage(player), (EntityPlayerMP) player);
            PacketDispatcher.sendTo(new SyncOtsutsukiUnlockedSizeMessage(player), (EntityPlayerMP) player);
        }
    }
}
