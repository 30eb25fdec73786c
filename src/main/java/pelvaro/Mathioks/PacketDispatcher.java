/*
 * Gives every message class of the mod a number and binds it on the channel PelvaRo.dispatcher,
 * then wraps the channel's send calls. registerPackets hands out the numbers through the static
 * counter packetId in source order, both through registerMessages and by direct calls, so running
 * the same code on client and server yields the same numbers. The send helpers forward to the
 * channel, apart from sendToPlayers, which filters its set, and the player form of
 * sendToAllAround, which reads the target point off the player.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;

import java.util.Set;

import pelvaro.Mathioks.Capes.PacketOpenCapeExport;
import pelvaro.Mathioks.Config.SyncConfigurableRandomJutsuItemPresetsMessage;
import pelvaro.Mathioks.Config.SyncEXPConfig;
import pelvaro.Mathioks.Config.SyncModeConfig;
import pelvaro.Mathioks.ExtraFunctions.BindKenjutsuSlotMessage;
import pelvaro.Mathioks.ExtraFunctions.ChangeEntitySizeMessage;
import pelvaro.Mathioks.ExtraFunctions.DismissFormMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseByakugouChargeMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseGateMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseIntDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseJPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseKinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseRPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseShurikenJutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSpeedMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSummoningMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseXPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.PaperSheetStickMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.IncreasePrestigeSPBoostMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.SyncCurrentPrestigePointsMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.SyncPrestigeSPBoostMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.SyncSpentPrestigePointsMessage;
import pelvaro.Mathioks.ExtraFunctions.RenameFlyingThunderPointMessage;
import pelvaro.Mathioks.ExtraFunctions.RequestRankUpMessage;
import pelvaro.Mathioks.ExtraFunctions.RequestSkillLearnerDevMessage;
import pelvaro.Mathioks.ExtraFunctions.RequestSkillLearnerMessage;
import pelvaro.Mathioks.ExtraFunctions.ReserveHandMessage;
import pelvaro.Mathioks.ExtraFunctions.ResetStatsMessage;
import pelvaro.Mathioks.ExtraFunctions.ResetStatsMessageHandler;
import pelvaro.Mathioks.ExtraFunctions.ResetWikiPageData;
import pelvaro.Mathioks.ExtraFunctions.SendWikiPageData;
import pelvaro.Mathioks.ExtraFunctions.SwordBlockActionMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncAffiliationMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuFormActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuKindMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuScaleMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuUnlockMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouChargeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouUnlockedMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraControlMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraFruitBonusMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraRechargeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncClanMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCraftingConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDNAConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDeathPossessionMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDodgeAnimationMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDrunkenFistMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEightGatesStageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEightGatesUnlockedMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncGenjutsuDiffusionKaiMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncIburiMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncIntelligenceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJPtoXPMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealTypeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuCombatStateMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuCooldownsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuSkillsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuSlotsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKnownBijuuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKnownClansMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKuramaMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLandMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLavaChakraModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLevelMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncMovementInversionMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiStageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiUnlockedSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncRankMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncResetPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncResistanceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageSoupCounterMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageVersionMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSelectedCapeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenChakraRegenMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncShurikenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSixPathsOrbsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSixPathsSageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSixPathsShieldMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSixPathsStateMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillLearnerKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillLearnerMedicalMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillLearnerTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSpeedMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncStaminaMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncStaminaRechargeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncStatsConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSummoningMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoAMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTBChakraModeActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTBChakraModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuBlockingMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncToolMasteryMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTruthseekingOrbsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTruthseekingOrbsModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinyangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncbyakuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SynccrystalReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncdustReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncexplosionReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmangekyouSharinganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncpaperReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncscorchReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncshikotsumyakuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncsteelReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncstormReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctenseiganMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctrackAllMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncwoodReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.TaijutsuBlockActionMessage;
import pelvaro.Mathioks.ExtraFunctions.UseKenjutsuAbilitySlotMessage;
import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiSkyPacket;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuEndMessage;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuKaiMessage;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuStartMessage;
import pelvaro.Mathioks.Summon.SummonCommandMessage;
import pelvaro.Mathioks.Summon.SummonCycleMessage;
import pelvaro.Mathioks.TransformationsRealPackage.IncreaseMedicalMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthOtsuCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthTBCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHopeIntMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncJashinStacks;
import pelvaro.Mathioks.TransformationsRealPackage.SyncMedicalMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncSusanoTransformMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncTransformMessage;
import pelvaro.Mathioks.Weapons.dev.PacketOpenKatanaTuner;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Registers the mod's messages on PelvaRo.dispatcher and sends them. Each message class gets one
 * discriminator, registered for every side that receives it.
 */
public class PacketDispatcher {

    /**
     * A sides array names where a message is received and handled: TO_CLIENT for what the server
     * sends, TO_SERVER for what clients send.
     */
    private static final Side[] TO_CLIENT = {Side.CLIENT};
    private static final Side[] TO_SERVER = {Side.SERVER};
    /**
     * With BOTH a class is registered once for each side under one shared number, so it is handled
     * on whichever side it arrives.
     */
    private static final Side[] BOTH = {Side.CLIENT, Side.SERVER};

    /**
     * Next number to hand out; each registration takes the current value and adds one. It only
     * grows, so a second run of registerPackets would start counting at 183 rather than 0.
     */
    private static int packetId = 0;

    /**
     * Numbers follow the order of the calls and of the classes within each call; counting from 0,
     * the six grouped calls take 0–72, 73–92, 93–134, 135–153, 154–166 and 167–171, and the
     * handler-class registrations 172 to 182. The receiving end ties a packet to its class by this
     * number, so client and server must run this same code, and adding, removing or moving a class
     * anywhere but at the end renumbers every class after it.
     */
    public static void registerPackets() {
        // Sent by the server to clients.
        registerMessages(TO_CLIENT,
            ChangeEntitySizeMessage.class, GenjutsuEndMessage.class, GenjutsuStartMessage.class,
            InfiniteTsukuyomiSkyPacket.class, PacketOpenCapeExport.class,
            PacketOpenKatanaTuner.class, PaperSheetStickMessage.class, ResetWikiPageData.class,
            SendWikiPageData.class, SyncAffiliationMessage.class, SyncBijuuKindMessage.class,
            SyncByakugouChargeMessage.class, SyncByakugouUnlockedMessage.class,
            SyncChakraExperienceMessage.class, SyncChakraMessage.class, SyncClanMessage.class,
            SyncCurseSizeMessage.class, SyncDeathPossessionMessage.class,
            SyncDodgeAnimationMessage.class, SyncDrunkenFistMessage.class, SyncEXPConfig.class,
            SyncEightGatesUnlockedMessage.class, SyncExtendedPlayerData.class,
            SyncGenjutsuMessage.class, SyncHealthCapMessage.class, SyncHealthMessage.class,
            SyncHealthOtsuCapMessage.class, SyncHealthTBCapMessage.class, SyncHopeIntMessage.class,
            SyncIburiMessage.class, SyncIntelligenceMessage.class, SyncJashinStacks.class,
            SyncJutsuPointsMessage.class, SyncKarmaSealSizeMessage.class,
            SyncKarmaSealTypeMessage.class, SyncKenjutsuCombatStateMessage.class,
            SyncKenjutsuCooldownsMessage.class, SyncKenjutsuMessage.class,
            SyncKenjutsuSkillsMessage.class, SyncKinjutsuMessage.class,
            SyncKnownClansMessage.class, SyncKuramaMessage.class, SyncLandMessage.class,
            SyncLavaChakraModeMessage.class, SyncLevelMessage.class, SyncMedicalMessage.class,
            SyncModeConfig.class, SyncMovementInversionMessage.class, SyncNinjutsuMessage.class,
            SyncOtsutsukiMessage.class, SyncOtsutsukiUnlockedSizeMessage.class,
            SyncPrestigeSPBoostMessage.class, SyncRankMessage.class, SyncResetPointsMessage.class,
            SyncResistanceMessage.class, SyncSageSoupCounterMessage.class,
            SyncSageVersionMessage.class, SyncSenChakraMessage.class, SyncSenjutsuMessage.class,
            SyncShurikenjutsuMessage.class, SyncSixPathsOrbsMessage.class,
            SyncSixPathsSageMessage.class, SyncSkillPointsMessage.class, SyncSpeedMessage.class,
            SyncStaminaMessage.class, SyncSummoningMessage.class, SyncSusanoSizeMessage.class,
            SyncTaijutsuMessage.class, SyncbyakuganMessage.class,
            SyncmangekyouSharinganMessage.class, SyncpaperReleaseMessage.class,
            SynctenseiganMessage.class, TrackingMessage.class);
        // Sent by clients to the server.
        registerMessages(TO_SERVER,
            BindKenjutsuSlotMessage.class, IncreaseByakugouMessage.class,
            IncreaseGateMessage.class, IncreaseGenjutsuMessage.class, IncreaseIntDevMessage.class,
            IncreaseJPDevMessage.class, IncreaseKenjutsuMessage.class,
            IncreaseKinjutsuMessage.class, IncreaseMedicalMessage.class,
            IncreaseNinjutsuMessage.class, IncreasePrestigeSPBoostMessage.class,
            IncreaseRPDevMessage.class, IncreaseSPDevMessage.class, IncreaseSenjutsuMessage.class,
            IncreaseShurikenJutsuMessage.class, IncreaseSpeedMessage.class,
            IncreaseSummoningMessage.class, IncreaseTaijutsuMessage.class,
            IncreaseXPDevMessage.class, SummonCommandMessage.class);
        // Sent both ways.
        registerMessages(BOTH,
            SyncJouganActiveMessage.class, SyncKetsuryuganActiveMessage.class,
            SyncOtsutsukiStageMessage.class, SyncSageActiveMessage.class, SynctrackAllMessage.class,
            SyncBijuuFormActiveMessage.class, SyncBijuuScaleMessage.class,
            SyncByakuganActiveMessage.class, SyncByakuganSizeMessage.class,
            SyncByakugouMessage.class, SyncCurseSealActiveMessage.class,
            SyncCurseSealMessage.class, SyncEarthReleaseMessage.class,
            SyncEightGatesStageMessage.class, SyncFireReleaseMessage.class,
            SyncJouganMessage.class, SyncKarmaSealActiveMessage.class,
            SyncKetsuryuganMessage.class, SyncLightningReleaseMessage.class,
            SyncOtsutsukiActiveMessage.class, SyncSharinganActiveMessage.class,
            SyncSharinganSizeMessage.class, SyncSusanoAMessage.class, SyncSusanoMessage.class,
            SyncTruthseekingOrbsModeMessage.class, SyncWaterReleaseMessage.class,
            SyncWindReleaseMessage.class, SyncYangReleaseMessage.class,
            SyncYinReleaseMessage.class, SyncYinyangReleaseMessage.class,
            SyncboilReleaseMessage.class, SynccrystalReleaseMessage.class,
            SyncdustReleaseMessage.class, SyncexplosionReleaseMessage.class,
            SynciceReleaseMessage.class, SynclavaReleaseMessage.class,
            SyncmagnetReleaseMessage.class, SyncscorchReleaseMessage.class,
            SyncshikotsumyakuMessage.class, SyncsteelReleaseMessage.class,
            SyncstormReleaseMessage.class, SyncwoodReleaseMessage.class);

        // Sent by the player data, the key handler and the commands.
        registerMessages(TO_CLIENT,
            SyncBijuuUnlockMessage.class, SyncChakraFruitBonusMessage.class,
            SyncCurrentPrestigePointsMessage.class, SyncKenjutsuSlotsMessage.class,
            SyncKnownBijuuMessage.class, SyncSageModeMessage.class, SyncSixPathsShieldMessage.class,
            SyncSixPathsStateMessage.class, SyncSizeMessage.class, SyncSkillLearnerKenjutsuMessage.class,
            SyncSkillLearnerMedicalMessage.class, SyncSkillLearnerTaijutsuMessage.class,
            SyncSpentPrestigePointsMessage.class, SyncTBChakraModeActiveMessage.class,
            SyncTBChakraModeMessage.class, SyncTaijutsuBlockingMessage.class, SyncTaijutsuModeMessage.class,
            SyncToolMasteryMessage.class, SyncTruthseekingOrbsMessage.class);
        // DismissFormMessage is first in this group and so gets 154; the key messages sent from
        // KeyHandler, including the dismiss, block and charge messages sent while a key is held,
        // arrive on the server under 154–166.
        registerMessages(TO_SERVER,
            DismissFormMessage.class,
            GenjutsuKaiMessage.class, IncreaseByakugouChargeMessage.class, RequestRankUpMessage.class,
            ReserveHandMessage.class, SummonCycleMessage.class, SwordBlockActionMessage.class,
            SyncChakraRechargeMessage.class, SyncJPtoXPMessage.class, SyncSenChakraRegenMessage.class,
            SyncStaminaRechargeMessage.class, TaijutsuBlockActionMessage.class,
            UseKenjutsuAbilitySlotMessage.class);
        // These five take 167–171, each registered for client and server under its one number.
        registerMessages(BOTH,
            SyncChakraControlMessage.class, SyncGenjutsuDiffusionKaiMessage.class,
            SyncSelectedCapeMessage.class, SyncSusanoTransformMessage.class, SyncTransformMessage.class);

        // Messages with a handler class of their own.
        PelvaRo.dispatcher.registerMessage(SyncChakraConfigMessage.Handler.class, SyncChakraConfigMessage.class, packetId++, Side.CLIENT);
        // Classes registered one by one pass a separate handler class first and the message
        // second, each taking the next number through packetId++; this one gets 173, after
        // SyncChakraConfigMessage at 172.
        PelvaRo.dispatcher.registerMessage(SyncConfigurableRandomJutsuItemPresetsMessage.Handler.class, SyncConfigurableRandomJutsuItemPresetsMessage.class, packetId++, Side.CLIENT);
        PelvaRo.dispatcher.registerMessage(SyncCraftingConfigMessage.Handler.class, SyncCraftingConfigMessage.class, packetId++, Side.CLIENT);
        // 175, handled on the client like the rest of the config messages above it.
        PelvaRo.dispatcher.registerMessage(SyncDNAConfigMessage.Handler.class, SyncDNAConfigMessage.class, packetId++, Side.CLIENT);
        PelvaRo.dispatcher.registerMessage(SyncKenjutsuConfigMessage.Handler.class, SyncKenjutsuConfigMessage.class, packetId++, Side.CLIENT);
        PelvaRo.dispatcher.registerMessage(SyncStatsConfigMessage.Handler.class, SyncStatsConfigMessage.class, packetId++, Side.CLIENT);
        // The last of the seven client-handled config messages, at 178.
        PelvaRo.dispatcher.registerMessage(SyncTaijutsuConfigMessage.Handler.class, SyncTaijutsuConfigMessage.class, packetId++, Side.CLIENT);
        // From here to the end the handlers run on the server; this one takes 179.
        PelvaRo.dispatcher.registerMessage(RenameFlyingThunderPointMessage.Handler.class, RenameFlyingThunderPointMessage.class, packetId++, Side.SERVER);
        // 180, and the plain skill learner request after it 181.
        PelvaRo.dispatcher.registerMessage(RequestSkillLearnerDevMessage.Handler.class, RequestSkillLearnerDevMessage.class, packetId++, Side.SERVER);
        PelvaRo.dispatcher.registerMessage(RequestSkillLearnerMessage.Handler.class, RequestSkillLearnerMessage.class, packetId++, Side.SERVER);
        // The handler here is the separate class ResetStatsMessageHandler rather than a nested
        // Handler; this takes 182, the last number, leaving packetId at 183.
        PelvaRo.dispatcher.registerMessage(ResetStatsMessageHandler.class, ResetStatsMessage.class, packetId++, Side.SERVER);
    }

    /**
     * Registers AbstractMessage classes, each its own handler, for the given sides.
     */
    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerMessages(Side[] sides, Class<? extends AbstractMessage>... messages) {
        // The raw Class, with the suppressed warnings, lets the same class be passed as both
        // handler and message without the generic checks of registerMessage. Empty varargs
        // register nothing and use no number.
        for (Class message : messages) {
            // The number is taken once per class, outside the side loop, so a BOTH class carries
            // the same number on client and server; SyncJouganActiveMessage, first of the first
            // BOTH group, is 93 on each side.
            int id = packetId++;
            // Each side gets its own registration; an empty sides array would still use up a
            // number per class while registering nothing.
            for (Side side : sides) {
                // The class serves as its own handler, so the handling code lives in the message
                // class itself.
                PelvaRo.dispatcher.registerMessage(message, message, id, side);
            }
        }
    }

    /**
     * One player only; the caller supplies the server-side player object.
     */
    public static void sendTo(IMessage message, EntityPlayerMP player) {
        PelvaRo.dispatcher.sendTo(message, player);
    }

    /**
     * Sends to each of the given players that is on the server.
     */
    public static void sendToPlayers(IMessage message, Set<EntityPlayer> players) {
        // An empty set sends nothing, and a null set throws NullPointerException at this loop.
        for (EntityPlayer player : players) {
            // Entries that are not EntityPlayerMP, null ones included, are skipped without notice,
            // since the channel's sendTo accepts only an EntityPlayerMP.
            if (player instanceof EntityPlayerMP) {
                PelvaRo.dispatcher.sendTo(message, (EntityPlayerMP) player);
            }
        }
    }

    /**
     * Every player connected to the server, in any dimension.
     */
    public static void sendToAll(IMessage message) {
        PelvaRo.dispatcher.sendToAll(message);
    }

    /**
     * range is a radius in blocks around x, y, z, and only players in the given dimension are
     * reached.
     */
    public static void sendToAllAround(IMessage message, int dimension, double x, double y, double z, double range) {
        // The dimension, coordinates and range go into one TargetPoint that the channel matches
        // players against.
        PelvaRo.dispatcher.sendToAllAround(message, new NetworkRegistry.TargetPoint(dimension, x, y, z, range));
    }

    /**
     * Sends to every player within range of the given player, in its dimension.
     */
    public static void sendToAllAround(IMessage message, EntityPlayer player, double range) {
        // The dimension is the number of the player's world provider and the centre is the
        // player's position at the moment of the call; a player at 10, 64, -5 in dimension 0 with
        // range 32 reaches players of dimension 0 within 32 blocks of that point.
        sendToAllAround(message, player.field_70170_p.field_73011_w.field_76574_g,
                player.field_70165_t, player.field_70163_u, player.field_70161_v, range);
    }

    /**
     * Every player in the given dimension, wherever they stand in it.
     */
    public static void sendToDimension(IMessage message, int dimensionId) {
        PelvaRo.dispatcher.sendToDimension(message, dimensionId);
    }

    /**
     * For use on the client: KeyHandler sends its key and mouse messages to the server through
     * this.
     */
    public static void sendToServer(IMessage message) {
        PelvaRo.dispatcher.sendToServer(message);
    }
}
