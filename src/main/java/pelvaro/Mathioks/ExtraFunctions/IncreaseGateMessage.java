/*
 * Handles a client request carrying one int, the Eight Gates stage to open next. On the server,
 * process requires the target to be exactly one above the current stage, unlocked and at most 8.
 * It then checks a Taijutsu amount and a Taijutsu share of assigned skill points from
 * TaijutsuConfig, and for gates 7 and 8, at least half health. Each refusal sends the player a
 * SyncEightGatesStageMessage, and all but the progression check also give a chat reason; success
 * calls setEightGatesStage and sends only a chat line.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class IncreaseGateMessage extends AbstractMessage<IncreaseGateMessage> {

    /**
     * Taken from the packet as sent; process checks it against the server's stage data before use.
     */
    private int targetGate;

    public IncreaseGateMessage() {}

    public IncreaseGateMessage(int targetGate) {
        this.targetGate = targetGate;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Reads the single int that write puts out, so both sides must keep the same format.
        targetGate = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(targetGate);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            // This should not happen (server-only handler)
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Example: at stage 2 only a request for 3 passes the first check; a request for 4 or 2
        // gets only a sync.
        int currentStage = props.getEightGatesStage();
        int unlockedGates = props.getEightGatesUnlocked();
        double playerTaijutsu = props.getTaijutsu();

        // Validate gate progression - can only go up by 1
        if (targetGate != currentStage + 1) {
            // Invalid gate progression, sync current state
            PacketDispatcher.sendTo(new SyncEightGatesStageMessage(player), (EntityPlayerMP) player);
            return;
        }

        // The unlock check also rejects any target beyond gate 8, which would otherwise meet zero
        // static and percentage requirements from the lookup defaults.
        if (targetGate > unlockedGates || targetGate > 8) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must unlock this gate before opening it!"));
            PacketDispatcher.sendTo(new SyncEightGatesStageMessage(player), (EntityPlayerMP) player);
            return;
        }

        // Calculate requirements
        int baseRequirement = getGateBaseRequirement(targetGate);
        double percentageRequirement = getGatePercentRequirement(targetGate);
        int totalSkillPoints = props.getAllAssignedSkillPoints();

        boolean meetsBaseRequirement = playerTaijutsu >= baseRequirement;
        // The share is a fraction: 40 Taijutsu out of 100 points is 0.4. With zero points
        // assigned, the share check passes without dividing.
        boolean meetsPercentageRequirement = (totalSkillPoints == 0) || 
                                           ((playerTaijutsu / totalSkillPoints) >= percentageRequirement);

        if (meetsBaseRequirement && meetsPercentageRequirement) {
            // The 7th gate and above require at least 50% health
            if (targetGate >= 7) {
                // Example: 9 out of 20 gives 0.45, which is below 0.5, so the gate is refused even
                // though the Taijutsu checks passed.
                float healthPercent = player.func_110143_aJ() / player.func_110138_aP();
                if (healthPercent < 0.5f) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Need at least 50% health for " + getGateName(targetGate)));
                    PacketDispatcher.sendTo(new SyncEightGatesStageMessage(player), (EntityPlayerMP) player);
                    return;
                }
            }

            // Open new gate
            props.setEightGatesStage(targetGate, side);
            // The gate was stored just above with the server side passed on; after this chat line,
            // no sync message is sent from this success path.
            player.func_146105_b(new ChatComponentText(getGateColor(targetGate) + getGateName(targetGate) + ": Open!"));

        } else {
            // Provide detailed feedback
            StringBuilder message = new StringBuilder(EnumChatFormatting.RED + "Your Taijutsu is too low! Required: ");
            
            // Only the unmet parts are named, joined by AND; if both fail, the text lists the
            // amount first and then the share.
            if (!meetsBaseRequirement) {
                message.append(baseRequirement).append(" Taijutsu");
            }
            if (!meetsPercentageRequirement) {
                if (!meetsBaseRequirement) {
                    message.append(" AND ");
                }
                // The int cast truncates, so 0.155 is shown as 15%.
                message.append((int)(percentageRequirement * 100)).append("% of total Skill Points invested in Taijutsu.");
            }
            
            player.func_146105_b(new ChatComponentText(message.toString()));
            PacketDispatcher.sendTo(new SyncEightGatesStageMessage(player), (EntityPlayerMP) player);
        }
    }

    /**
     * This lookup and the next return the TaijutsuConfig value for gates 1 to 8 and zero for any
     * other number.
     */
    private int getGateBaseRequirement(int gate) {
        switch (gate) {
            case 1: return TaijutsuConfig.firstGateStatic;
            case 2: return TaijutsuConfig.secondGateStatic;
            case 3: return TaijutsuConfig.thirdGateStatic;
            case 4: return TaijutsuConfig.fourthGateStatic;
            case 5: return TaijutsuConfig.fifthGateStatic;
            case 6: return TaijutsuConfig.sixthGateStatic;
            case 7: return TaijutsuConfig.seventhGateStatic;
            case 8: return TaijutsuConfig.eighthGateStatic;
            default: return 0;
        }
    }

    private double getGatePercentRequirement(int gate) {
        switch (gate) {
            case 1: return TaijutsuConfig.firstGatePercentage;
            case 2: return TaijutsuConfig.secondGatePercentage;
            case 3: return TaijutsuConfig.thirdGatePercentage;
            case 4: return TaijutsuConfig.fourthGatePercentage;
            case 5: return TaijutsuConfig.fifthGatePercentage;
            case 6: return TaijutsuConfig.sixthGatePercentage;
            case 7: return TaijutsuConfig.seventhGatePercentage;
            case 8: return TaijutsuConfig.eighthGatePercentage;
            default: return 0.0;
        }
    }

    /**
     * These names are used in the opening and health messages.
     */
    private String getGateName(int gate) {
        switch (gate) {
            case 1: return "Gate of Opening";
            case 2: return "Gate of Healing";
            case 3: return "Gate of Life";
            case 4: return "Gate of Pain";
            case 5: return "Gate of Limit";
            case 6: return "Gate of View";
            case 7: return "Gate of Wonder";
            case 8: return "Gate of Death";
            default: return "Unknown Gate";
        }
    }

    private String getGateColor(int gate) {
        // The bounds are tested in order, so 3 or less gets green, 4 to 6 yellow, 7 gold, and
        // anything above 7 dark red.
        if (gate <= 3) return EnumChatFormatting.GREEN.toString();       // Early gates - Green
        if (gate <= 6) return EnumChatFormatting.YELLOW.toString();     // Middle gates - Yellow  
        if (gate == 7) return EnumChatFormatting.GOLD.toString();       // 7th Gate - Gold
        return EnumChatFormatting.DARK_RED.toString();                   // 8th Gate - Dark Red
    }
}
