/*
 * Carries the DNA implant, identification and DNA-combination settings from DNAConfig to the
 * receiving side in one packet. fromConfig snapshots the static config into a new message. toBytes
 * writes it as ints, booleans and length-prefixed int arrays, and fromBytes reads the same
 * sequence back. The Handler then passes most values to DNAConfigCache.get().updateFromPacket,
 * writes the two combination settings straight into DNAConfig, and reloads recipes through
 * RecipeLoader.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.DNAConfigCache;
import pelvaro.Mathioks.RecipeLoader;

public class SyncDNAConfigMessage implements IMessage {
    
    private int minNature;
    private int minKKG;
    private int minDojutsu;
    private int minOtsutsuki;
    private int minOtsutsukiAsOtsutsuki;
    /**
     * Sent after its length, so the receiver's array takes the sender's size; thresholds and
     * chances each carry their own length on the wire.
     */
    private int[] thresholds;
    private int[] chances;
    private int successDuration;
    private int failureDuration;
    private int natureReleaseProbability;
    private int kekkeiGenkaiProbability;
    private int otsutsukiChanceWithinKekkeiGenkai;
    private boolean enableOtsutsukiDNA;
    
    // Intelligence-related fields
    private int minIntelligenceToIdentify;
    private int[] intelligenceThresholds;
    private int[] identificationSuccessChances;
    
    // Enabled gene set counts
    private int enabledNatureCount;
    private int enabledKKGCount;
    private int enabledDojutsuCount;
    
    // DNA Combination settings
    private boolean enableDNACombinationRecipe;
    private int dnaCombinationRequiredAmount;
    
    /**
     * Leaves all three arrays null. The message framework creates instances this way before
     * calling fromBytes, so toBytes needs an instance that fromConfig or fromBytes has already
     * filled.
     */
    public SyncDNAConfigMessage() {}
    
    /**
     * Reads DNAConfig at call time, so build a new message after the config changes. The arrays
     * are assigned by reference, not copied, so toBytes sends their contents as they stand when
     * the packet is encoded.
     */
    public static SyncDNAConfigMessage fromConfig() {
        SyncDNAConfigMessage msg = new SyncDNAConfigMessage();
        msg.minNature = DNAConfig.minimumMedicalForNatureImplant;
        msg.minKKG = DNAConfig.minimumMedicalForKKGImplant;
        msg.minDojutsu = DNAConfig.minimumMedicalForDojutsuImplant;
        msg.minOtsutsuki = DNAConfig.minimumMedicalForOtsutsuki;
        msg.minOtsutsukiAsOtsutsuki = DNAConfig.minimumMedicalForOtsutsukiAsOtsutsuki;
        msg.thresholds = DNAConfig.medicalThresholds;
        msg.chances = DNAConfig.implantSuccessChances;
        msg.successDuration = DNAConfig.successEffectDuration;
        msg.failureDuration = DNAConfig.failureEffectDuration;
        msg.natureReleaseProbability = DNAConfig.natureReleaseProbability;
        msg.kekkeiGenkaiProbability = DNAConfig.kekkeiGenkaiProbability;
        msg.otsutsukiChanceWithinKekkeiGenkai = DNAConfig.otsutsukiChanceWithinKekkeiGenkai;
        msg.enableOtsutsukiDNA = DNAConfig.enableOtsutsukiDNA;
        
        // Intelligence-related fields
        msg.minIntelligenceToIdentify = DNAConfig.minimumIntelligenceToIdentify;
        msg.intelligenceThresholds = DNAConfig.intelligenceThresholds;
        msg.identificationSuccessChances = DNAConfig.identificationSuccessChances;
        
        // Enabled gene set counts
        msg.enabledNatureCount = DNAConfig.getEnabledNatureCount();
        msg.enabledKKGCount = DNAConfig.getEnabledKekkeiGenkaiCount();
        msg.enabledDojutsuCount = DNAConfig.getEnabledDojutsuCount();
        
        // DNA Combination settings
        msg.enableDNACombinationRecipe = DNAConfig.enableDNACombinationRecipe;
        msg.dnaCombinationRequiredAmount = DNAConfig.dnaCombinationRequiredAmount;
        
        return msg;
    }
    
    /**
     * Must read exactly the order and types that toBytes writes. A field added or moved in one
     * method but not the other shifts every later value and misreads the rest of the packet.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        minNature = buf.readInt();
        minKKG = buf.readInt();
        minDojutsu = buf.readInt();
        minOtsutsuki = buf.readInt();
        minOtsutsukiAsOtsutsuki = buf.readInt();
        
        // Each array arrives as a length followed by that many ints. For example, three thresholds
        // 20, 50, 80 come as 3, 20, 50, 80, and a length of 0 gives an empty array rather than
        // null.
        int thresholdLength = buf.readInt();
        thresholds = new int[thresholdLength];
        for (int i = 0; i < thresholdLength; i++) {
            thresholds[i] = buf.readInt();
        }
        
        int chancesLength = buf.readInt();
        chances = new int[chancesLength];
        for (int i = 0; i < chancesLength; i++) {
            chances[i] = buf.readInt();
        }
        
        successDuration = buf.readInt();
        failureDuration = buf.readInt();
        natureReleaseProbability = buf.readInt();
        kekkeiGenkaiProbability = buf.readInt();
        otsutsukiChanceWithinKekkeiGenkai = buf.readInt();
        // A boolean is one byte on the wire, not four, so its position in the sequence matters as
        // much as that of the ints around it.
        enableOtsutsukiDNA = buf.readBoolean();
        
        // Intelligence-related fields
        minIntelligenceToIdentify = buf.readInt();
        
        int intelThresholdLength = buf.readInt();
        intelligenceThresholds = new int[intelThresholdLength];
        for (int i = 0; i < intelThresholdLength; i++) {
            intelligenceThresholds[i] = buf.readInt();
        }
        
        int identChancesLength = buf.readInt();
        identificationSuccessChances = new int[identChancesLength];
        for (int i = 0; i < identChancesLength; i++) {
            identificationSuccessChances[i] = buf.readInt();
        }
        
        // Enabled gene set counts
        enabledNatureCount = buf.readInt();
        enabledKKGCount = buf.readInt();
        enabledDojutsuCount = buf.readInt();
        
        // DNA Combination settings
        enableDNACombinationRecipe = buf.readBoolean();
        dnaCombinationRequiredAmount = buf.readInt();
    }
    
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(minNature);
        buf.writeInt(minKKG);
        buf.writeInt(minDojutsu);
        buf.writeInt(minOtsutsuki);
        buf.writeInt(minOtsutsukiAsOtsutsuki);
        
        // Reading thresholds.length throws if the array is null, which is why every array field
        // must be set before encoding.
        buf.writeInt(thresholds.length);
        for (int threshold : thresholds) {
            buf.writeInt(threshold);
        }
        
        buf.writeInt(chances.length);
        for (int chance : chances) {
            buf.writeInt(chance);
        }
        
        buf.writeInt(successDuration);
        buf.writeInt(failureDuration);
        buf.writeInt(natureReleaseProbability);
        buf.writeInt(kekkeiGenkaiProbability);
        buf.writeInt(otsutsukiChanceWithinKekkeiGenkai);
        buf.writeBoolean(enableOtsutsukiDNA);
        
        // Intelligence-related fields
        buf.writeInt(minIntelligenceToIdentify);
        
        buf.writeInt(intelligenceThresholds.length);
        for (int threshold : intelligenceThresholds) {
            buf.writeInt(threshold);
        }
        
        buf.writeInt(identificationSuccessChances.length);
        for (int chance : identificationSuccessChances) {
            buf.writeInt(chance);
        }
        
        // Enabled gene set counts
        buf.writeInt(enabledNatureCount);
        buf.writeInt(enabledKKGCount);
        buf.writeInt(enabledDojutsuCount);
        
        // DNA Combination settings
        buf.writeBoolean(enableDNACombinationRecipe);
        buf.writeInt(dnaCombinationRequiredAmount);
    }
    
    /**
     * Runs on the receiving side with the decoded message, and updates shared config state rather
     * than any one player's data.
     */
    public static class Handler implements IMessageHandler<SyncDNAConfigMessage, IMessage> {
        @Override
        public IMessage onMessage(SyncDNAConfigMessage message, MessageContext ctx) {
            // Arguments go in updateFromPacket's parameter order; the two combination settings are
            // not among them and are handled below.
            DNAConfigCache.get().updateFromPacket(
                message.minNature, message.minKKG, message.minDojutsu,
                message.minOtsutsuki, message.minOtsutsukiAsOtsutsuki,
                message.thresholds, message.chances, message.successDuration,
                message.failureDuration, message.natureReleaseProbability,
                message.kekkeiGenkaiProbability, message.otsutsukiChanceWithinKekkeiGenkai,
                message.enableOtsutsukiDNA,
                
                // Intelligence-related fields
                message.minIntelligenceToIdentify, message.intelligenceThresholds,
                message.identificationSuccessChances,
                
                // Enabled gene set counts
                message.enabledNatureCount, message.enabledKKGCount, message.enabledDojutsuCount
            );
            
            // Force direct update of static DNAConfig fields
            DNAConfig.enableDNACombinationRecipe = message.enableDNACombinationRecipe;
            // Both statics are written before reloadRecipes runs, so the reload happens after the
            // new combination settings are in place.
            DNAConfig.dnaCombinationRequiredAmount = message.dnaCombinationRequiredAmount;
            
            // Reload recipes to reflect new settings
            RecipeLoader.reloadRecipes();
            
            // Null means no reply packet is sent.
            return null;
        }
    }
}
