/*
 * Handles a client request carrying one int, the Byakugou stage to move to. On the server, process
 * checks in turn that the target is exactly one above the current stage, that it is unlocked, and
 * that max chakra is at least 1000. Stage 1 is then set at once. Stages 2 and 3 must also meet a
 * Medical amount and a Medical share of all assigned skill points from MedicalConfig, plus a
 * minimum charge. Every server-side outcome, success or refusal, ends by sending the player a
 * SyncByakugouMessage.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.MedicalConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class IncreaseByakugouMessage extends AbstractMessage<IncreaseByakugouMessage> {

    /**
     * Taken from the packet as sent; process compares it with the server's own stage data before
     * acting on it.
     */
    private int targetStage;

    public IncreaseByakugouMessage() {}

    public IncreaseByakugouMessage(int targetStage) {
        this.targetStage = targetStage;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Reads the single int that write puts out, so both sides must keep the same format.
        targetStage = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(targetStage);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            // This should not happen (server-only handler)
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        int currentStage = props.getByakugou();
        int unlockedStage = props.getByakugouUnlocked();
        double currentCharge = props.getByakugouCharge();

        // Validate stage progression - can only go up by 1
        if (targetStage != currentStage + 1) {
            // Invalid stage progression, sync current state
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
            return;
        }

        // Only target = current + 1 gets here; for example, at stage 1 only a request for 2
        // passes, and it still must not exceed the unlocked stage.
        if (targetStage > unlockedStage) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must unlock this Byakugou stage before activating it!"));
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
            return;
        }

        // Check Max Chakra requirement (1000 for Byakugou)
        if (props.getMaxChakra() < 1000) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must have at least 1000 Max Chakra to use Byakugou techniques."));
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
            return;
        }

        // Special handling for stage 1 (no medical or charge requirements)
        if (targetStage == 1) {
            // Stage 1 sets the stage without clearing byakugouCounter or checking charge, unlike
            // the path for stages 2 and 3.
            props.setByakugou(targetStage);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Byakugou Seal"));
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
            return;
        }

        double playerMedical = props.getMedical();
        int totalSkillPoints = props.getAllAssignedSkillPoints();

        // Calculate requirements
        int staticRequirement = getByakugouStaticRequirement(targetStage);
        double percentageRequirement = getByakugouPercentRequirement(targetStage);
        int minChargeRequired = getByakugouMinCharge(targetStage);

        boolean meetsStaticRequirement = playerMedical >= staticRequirement;
        // The share is a fraction: 30 Medical out of 100 points is 0.3, which meets a requirement
        // of 0.25. With zero points assigned, the share check passes and no division is made.
        boolean meetsPercentageRequirement = (totalSkillPoints == 0) || 
                                           ((playerMedical / totalSkillPoints) >= percentageRequirement);

        if (meetsStaticRequirement && meetsPercentageRequirement) {
            // Check charge requirement
            if (currentCharge < minChargeRequired) {
                // Charge is checked only after both Medical checks pass, and it is only compared
                // here, not spent.
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + 
                    "Need at least " + minChargeRequired + "% Byakugou charge to activate " + getStageName(targetStage) + "!"));
                PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
                return;
            }

            // Activate new stage
            props.setByakugou(targetStage);
            // The counter field is reset directly each time stage 2 or 3 is activated.
            props.byakugouCounter = 0; // Reset counter for new stage
            player.func_146105_b(new ChatComponentText(getStageColor(targetStage) + getStageName(targetStage) + " activated!"));
            
            // Send stage-specific information
            if (targetStage == 2) {
                // Only stages 2 and 3 get a second, grey line describing the stage.
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Consuming 1% charge per 100 health restored"));
            } else if (targetStage == 3) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Enhanced healing active - heal more than twice as fast"));
            }
            
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);

        } else {
            // Provide detailed feedback
            StringBuilder message = new StringBuilder(EnumChatFormatting.RED + "Medical requirements not met! Required: ");
            
            // Only the unmet parts are named, joined by AND; with the static 50 unmet and the
            // share met, the text ends in "Required: 50 Medical".
            if (!meetsStaticRequirement) {
                message.append(staticRequirement).append(" Medical");
            }
            if (!meetsPercentageRequirement) {
                if (!meetsStaticRequirement) {
                    message.append(" AND ");
                }
                // The int cast truncates, so a share of 0.255 is shown as 25%.
                message.append((int)(percentageRequirement * 100)).append("% of total Skill Points invested in Medical.");
            }
            
            player.func_146105_b(new ChatComponentText(message.toString()));
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
        }
    }

    /**
     * This lookup and the next two read MedicalConfig for stages 2 and 3 and return zero for any
     * other stage.
     */
    private int getByakugouStaticRequirement(int stage) {
        switch (stage) {
            case 2: return MedicalConfig.byakugouStage2StaticMedical;
            case 3: return MedicalConfig.byakugouStage3StaticMedical;
            default: return 0;
        }
    }

    private double getByakugouPercentRequirement(int stage) {
        switch (stage) {
            case 2: return MedicalConfig.byakugouStage2PercentageMedical;
            case 3: return MedicalConfig.byakugouStage3PercentageMedical;
            default: return 0.0;
        }
    }

    private int getByakugouMinCharge(int stage) {
        switch (stage) {
            case 2: return MedicalConfig.byakugouStage2MinCharge;
            case 3: return MedicalConfig.byakugouStage3MinCharge;
            default: return 0;
        }
    }

    /**
     * These names appear in chat; the stage 1 name is also written out directly in process.
     */
    private String getStageName(int stage) {
        switch (stage) {
            case 1: return "Byakugou Seal";
            case 2: return "Creation Rebirth";
            case 3: return "Strength of a Hundred Technique";
            default: return "Unknown Stage";
        }
    }

    private String getStageColor(int stage) {
        switch (stage) {
            case 1: return EnumChatFormatting.WHITE.toString();
            case 2: return EnumChatFormatting.BLUE.toString();
            case 3: return EnumChatFormatting.GOLD.toString();
            default: return EnumChatFormatting.GRAY.toString();
        }
    }
}
