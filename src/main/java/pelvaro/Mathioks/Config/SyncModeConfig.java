/*
 * Carries a set of mode-related config values from one side of the connection to the other and
 * writes them into the client's copy. write copies the current static values of ModeConfigHandler
 * into the packet as 113 doubles, then 21 floats with one boolean placed second among them, then
 * 10 ints. read only keeps the incoming buffer, and decoding waits until process runs on the
 * client, where each value is read back into the same static field. The order in write and in
 * process is the wire format, so the two lists must match field for field. The mismatch check is a
 * reader that runs out of bytes or gets the wrong values.
 */
package pelvaro.Mathioks.Config;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Message whose payload is not held in fields of its own. Values are taken from ModeConfigHandler
 * when written and put back into ModeConfigHandler when processed. The received bytes stay in the
 * buffer field between read and process. At 8 bytes per double, 4 per float, 1 per boolean and 4
 * per int, the payload is 113*8 + 21*4 + 1 + 10*4 = 904 + 84 + 1 + 40 = 1029 bytes.
 */
public class SyncModeConfig extends AbstractMessage<SyncModeConfig> 
{
	/** Reading buffer */
	PacketBuffer buffer;

	/**
	 * No-argument constructor, so an empty instance can be created before read fills in the
	 * buffer. There is no constructor that takes values, because write reads the static config
	 * directly.
	 */
	public SyncModeConfig()
	{
		// Leaves all setup to AbstractMessage. The buffer field stays null until read is called,
		// so process depends on read having run first on this same instance.
		super();
	}

	/**
	 * Only keeps a reference to the incoming buffer and decodes nothing here. All parsing happens
	 * later in process, which reads from this stored buffer in the same order that write used.
	 */
	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		// The reference is kept instead of copied, so the reads in process consume the bytes of
		// this buffer. Those bytes must still be readable when process is called.
		this.buffer = buffer;
	}

	/**
	 * Serialises the sender's current static config values. Whatever ModeConfigHandler holds when
	 * this runs is what the receiver will end up with, and a value changed after writing is not
	 * sent. The three groups must stay in the order doubles, floats with the boolean, then ints,
	 * because process reads them back strictly in sequence.
	 */
	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		// First of 113 doubles. They cover summon and mode multipliers, eye and curse-mark
		// multipliers, the tb1 to tb10 groups, and the potion multipliers. Each takes 8 bytes, so
		// this block fills the first 904 bytes of the payload.
		buffer.writeDouble(ModeConfigHandler.toadMultiplier);
		buffer.writeDouble(ModeConfigHandler.narutoToadMultiplier);
		buffer.writeDouble(ModeConfigHandler.slugMultiplier);
		buffer.writeDouble(ModeConfigHandler.snakeMultiplier);
		buffer.writeDouble(ModeConfigHandler.dragonMultiplier);
		buffer.writeDouble(ModeConfigHandler.perryMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm1JiroboMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm1KidomaruMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm1KimimaroMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm1SakunUkonMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm1SasukeMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm1TayuyaMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm2JiroboMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm2KidomaruMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm2KimimaroMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm2SakunUkonMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm2SasukeMultiplier);
		buffer.writeDouble(ModeConfigHandler.cm2TayuyaMultiplier);
		buffer.writeDouble(ModeConfigHandler.karmaBorutoMultiplier);
		buffer.writeDouble(ModeConfigHandler.karmaKawakiMultiplier);
		buffer.writeDouble(ModeConfigHandler.karmaJigenMultiplier);
		buffer.writeDouble(ModeConfigHandler.otsutsuki1Multiplier);
		buffer.writeDouble(ModeConfigHandler.otsutsuki2Multiplier);
		buffer.writeDouble(ModeConfigHandler.jouganRedMultiplier);
		buffer.writeDouble(ModeConfigHandler.jouganBlueMultiplier);
		buffer.writeDouble(ModeConfigHandler.ketsuryuganMultiplier);
		buffer.writeDouble(ModeConfigHandler.byakuganMultiplier);
		buffer.writeDouble(ModeConfigHandler.sharinganMultiplier);
		buffer.writeDouble(ModeConfigHandler.msMultiplier);
		buffer.writeDouble(ModeConfigHandler.emsMultiplier);
		buffer.writeDouble(ModeConfigHandler.rinneganMultiplier);
		buffer.writeDouble(ModeConfigHandler.rinneSharinganMultiplier);
		buffer.writeDouble(ModeConfigHandler.eg1Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg2Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg3Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg4Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg5Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg6Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg7Multiplier);
		buffer.writeDouble(ModeConfigHandler.eg8Multiplier);
		buffer.writeDouble(ModeConfigHandler.tenseiganMultiplier);
		buffer.writeDouble(ModeConfigHandler.tenseiganChakraModeMultiplier);
		// The tb groups repeat the same five suffixes (Cloak, form, formskeleton, transformation,
		// chakramode) for numbers 1 to 10. That is 50 doubles in a fixed order, and process reads
		// them in exactly that order.
		buffer.writeDouble(ModeConfigHandler.tb1CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb1formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb1formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb1transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb1chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb2CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb2formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb2formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb2transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb2chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb3CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb3formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb3formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb3transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb3chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb4CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb4formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb4formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb4transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb4chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb5CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb5formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb5formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb5transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb5chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb6CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb6formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb6formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb6transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb6chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb7CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb7formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb7formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb7transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb7chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb8CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb8formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb8formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb8transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb8chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb9CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb9formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb9formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb9transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb9chakramodeMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb10CloakMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb10formMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb10formskeletonMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb10transformationMultiplier);
		buffer.writeDouble(ModeConfigHandler.tb10chakramodeMultiplier);
		// truthseekingOrbsMultiplier comes before the potion multipliers here. process reads it at
		// the same position, and it is the last value before the potion block of 20 doubles.
		buffer.writeDouble(ModeConfigHandler.truthseekingOrbsMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionSpeedMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionSlownessMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionHasteMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionMiningFatigueMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionStrengthMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionInstantHealthMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionInstantDamageMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionJumpBoostMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionNauseaMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionRegenerationMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionResistanceMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionFireResistanceMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionWaterBreathingMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionInvisibilityMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionBlindnessMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionNightVisionMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionHungerMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionWeaknessMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionPoisonMultiplier);
		buffer.writeDouble(ModeConfigHandler.potionWitherMultiplier);
		
		// The second group starts at byte offset 904. It holds 21 floats of 4 bytes each plus one
		// boolean of 1 byte, for 85 bytes in total.
		buffer.writeFloat(ModeConfigHandler.truthseekingOrbsResistance);
		// The boolean sits between two floats and is not at the end of the group. The reader must
		// take it as a single byte right after the first float. Reading it as a float instead
		// would consume 4 bytes, shift every later value by 3 bytes, and leave the reader short at
		// the end.
		buffer.writeBoolean(ModeConfigHandler.truthseekingOrbsIgnoresMax);
		buffer.writeFloat(ModeConfigHandler.potionSpeedResistance);
		buffer.writeFloat(ModeConfigHandler.potionSlownessResistance);
		buffer.writeFloat(ModeConfigHandler.potionHasteResistance);
		buffer.writeFloat(ModeConfigHandler.potionMiningFatigueResistance);
		buffer.writeFloat(ModeConfigHandler.potionStrengthResistance);
		buffer.writeFloat(ModeConfigHandler.potionInstantHealthResistance);
		buffer.writeFloat(ModeConfigHandler.potionInstantDamageResistance);
		buffer.writeFloat(ModeConfigHandler.potionJumpBoostResistance);
		buffer.writeFloat(ModeConfigHandler.potionNauseaResistance);
		buffer.writeFloat(ModeConfigHandler.potionRegenerationResistance);
		buffer.writeFloat(ModeConfigHandler.potionResistanceResistance);
		buffer.writeFloat(ModeConfigHandler.potionFireResistanceResistance);
		buffer.writeFloat(ModeConfigHandler.potionWaterBreathingResistance);
		buffer.writeFloat(ModeConfigHandler.potionInvisibilityResistance);
		buffer.writeFloat(ModeConfigHandler.potionBlindnessResistance);
		buffer.writeFloat(ModeConfigHandler.potionNightVisionResistance);
		buffer.writeFloat(ModeConfigHandler.potionHungerResistance);
		buffer.writeFloat(ModeConfigHandler.potionWeaknessResistance);
		buffer.writeFloat(ModeConfigHandler.potionPoisonResistance);
		buffer.writeFloat(ModeConfigHandler.potionWitherResistance);
		
		// The last group is ten ints at offsets 989 to 1028, written as five amplifier and
		// duration pairs. Each pair must stay in amplifier-then-duration order to match the reads
		// in process.
		buffer.writeInt(ModeConfigHandler.bijuuRegenAmplifier);
		buffer.writeInt(ModeConfigHandler.bijuuRegenDuration);
		buffer.writeInt(ModeConfigHandler.sageMode3RegenAmplifier);
		buffer.writeInt(ModeConfigHandler.sageMode3RegenDuration);
		buffer.writeInt(ModeConfigHandler.sageMode6RegenAmplifier);
		buffer.writeInt(ModeConfigHandler.sageMode6RegenDuration);
		buffer.writeInt(ModeConfigHandler.sixPathsSageRegenAmplifier);
		buffer.writeInt(ModeConfigHandler.sixPathsSageRegenDuration);
		buffer.writeInt(ModeConfigHandler.otsutsukiRegenAmplifier);
		buffer.writeInt(ModeConfigHandler.otsutsukiRegenDuration);
	}

	/**
	 * Decodes the buffer kept by read and overwrites the matching static fields in
	 * ModeConfigHandler on the receiving client, replacing whatever values the client had. It
	 * applies only when the message is handled on the client side, and it depends on read having
	 * stored a non-null buffer first.
	 */
	@Override
	public void process(EntityPlayer player, Side side) 
	{
		// When handled on the server, the method returns before touching the buffer or any static
		// field. The server's own ModeConfigHandler values therefore never change from this
		// message, and the stored bytes stay unread.
		if(side.isServer())
		{
			return;
		}

		// The reads start here and follow write exactly. The 113 doubles come first, in the same
		// field order as at the start of write. Each readDouble advances 8 bytes, so a field added
		// to or removed from only one of the two methods would shift every later assignment onto
		// the wrong value.
		ModeConfigHandler.toadMultiplier = buffer.readDouble();
		ModeConfigHandler.narutoToadMultiplier = buffer.readDouble();
		ModeConfigHandler.slugMultiplier = buffer.readDouble();
		ModeConfigHandler.snakeMultiplier = buffer.readDouble();
		ModeConfigHandler.dragonMultiplier = buffer.readDouble();
		ModeConfigHandler.perryMultiplier = buffer.readDouble();
		ModeConfigHandler.cm1JiroboMultiplier = buffer.readDouble();
		ModeConfigHandler.cm1KidomaruMultiplier = buffer.readDouble();
		ModeConfigHandler.cm1KimimaroMultiplier = buffer.readDouble();
		ModeConfigHandler.cm1SakunUkonMultiplier = buffer.readDouble();
		ModeConfigHandler.cm1SasukeMultiplier = buffer.readDouble();
		ModeConfigHandler.cm1TayuyaMultiplier = buffer.readDouble();
		ModeConfigHandler.cm2JiroboMultiplier = buffer.readDouble();
		ModeConfigHandler.cm2KidomaruMultiplier = buffer.readDouble();
		ModeConfigHandler.cm2KimimaroMultiplier = buffer.readDouble();
		ModeConfigHandler.cm2SakunUkonMultiplier = buffer.readDouble();
		ModeConfigHandler.cm2SasukeMultiplier = buffer.readDouble();
		ModeConfigHandler.cm2TayuyaMultiplier = buffer.readDouble();
		ModeConfigHandler.karmaBorutoMultiplier = buffer.readDouble();
		ModeConfigHandler.karmaKawakiMultiplier = buffer.readDouble();
		ModeConfigHandler.karmaJigenMultiplier = buffer.readDouble();
		ModeConfigHandler.otsutsuki1Multiplier = buffer.readDouble();
		ModeConfigHandler.otsutsuki2Multiplier = buffer.readDouble();
		ModeConfigHandler.jouganRedMultiplier = buffer.readDouble();
		ModeConfigHandler.jouganBlueMultiplier = buffer.readDouble();
		ModeConfigHandler.ketsuryuganMultiplier = buffer.readDouble();
		ModeConfigHandler.byakuganMultiplier = buffer.readDouble();
		ModeConfigHandler.sharinganMultiplier = buffer.readDouble();
		ModeConfigHandler.msMultiplier = buffer.readDouble();
		ModeConfigHandler.emsMultiplier = buffer.readDouble();
		ModeConfigHandler.rinneganMultiplier = buffer.readDouble();
		ModeConfigHandler.rinneSharinganMultiplier = buffer.readDouble();
		ModeConfigHandler.eg1Multiplier = buffer.readDouble();
		ModeConfigHandler.eg2Multiplier = buffer.readDouble();
		ModeConfigHandler.eg3Multiplier = buffer.readDouble();
		ModeConfigHandler.eg4Multiplier = buffer.readDouble();
		ModeConfigHandler.eg5Multiplier = buffer.readDouble();
		ModeConfigHandler.eg6Multiplier = buffer.readDouble();
		ModeConfigHandler.eg7Multiplier = buffer.readDouble();
		ModeConfigHandler.eg8Multiplier = buffer.readDouble();
		ModeConfigHandler.tenseiganMultiplier = buffer.readDouble();
		ModeConfigHandler.tenseiganChakraModeMultiplier = buffer.readDouble();
		// The tb1 to tb10 blocks are read five at a time, in the same Cloak, form, formskeleton,
		// transformation, chakramode order used by write. This keeps all 50 values aligned with
		// the bytes sent for them.
		ModeConfigHandler.tb1CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb1formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb1formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb1transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb1chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb2CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb2formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb2formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb2transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb2chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb3CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb3formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb3formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb3transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb3chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb4CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb4formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb4formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb4transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb4chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb5CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb5formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb5formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb5transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb5chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb6CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb6formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb6formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb6transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb6chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb7CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb7formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb7formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb7transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb7chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb8CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb8formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb8formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb8transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb8chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb9CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb9formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb9formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb9transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb9chakramodeMultiplier = buffer.readDouble();
		ModeConfigHandler.tb10CloakMultiplier = buffer.readDouble();
		ModeConfigHandler.tb10formMultiplier = buffer.readDouble();
		ModeConfigHandler.tb10formskeletonMultiplier = buffer.readDouble();
		ModeConfigHandler.tb10transformationMultiplier = buffer.readDouble();
		ModeConfigHandler.tb10chakramodeMultiplier = buffer.readDouble();
		// This is the last double before the potion multipliers. After the twenty potion reads
		// that follow, the reader sits at byte 904, where the float group begins.
		ModeConfigHandler.truthseekingOrbsMultiplier = buffer.readDouble();
		ModeConfigHandler.potionSpeedMultiplier = buffer.readDouble();
		ModeConfigHandler.potionSlownessMultiplier = buffer.readDouble();
		ModeConfigHandler.potionHasteMultiplier = buffer.readDouble();
		ModeConfigHandler.potionMiningFatigueMultiplier = buffer.readDouble();
		ModeConfigHandler.potionStrengthMultiplier = buffer.readDouble();
		ModeConfigHandler.potionInstantHealthMultiplier = buffer.readDouble();
		ModeConfigHandler.potionInstantDamageMultiplier = buffer.readDouble();
		ModeConfigHandler.potionJumpBoostMultiplier = buffer.readDouble();
		ModeConfigHandler.potionNauseaMultiplier = buffer.readDouble();
		ModeConfigHandler.potionRegenerationMultiplier = buffer.readDouble();
		ModeConfigHandler.potionResistanceMultiplier = buffer.readDouble();
		ModeConfigHandler.potionFireResistanceMultiplier = buffer.readDouble();
		ModeConfigHandler.potionWaterBreathingMultiplier = buffer.readDouble();
		ModeConfigHandler.potionInvisibilityMultiplier = buffer.readDouble();
		ModeConfigHandler.potionBlindnessMultiplier = buffer.readDouble();
		ModeConfigHandler.potionNightVisionMultiplier = buffer.readDouble();
		ModeConfigHandler.potionHungerMultiplier = buffer.readDouble();
		ModeConfigHandler.potionWeaknessMultiplier = buffer.readDouble();
		ModeConfigHandler.potionPoisonMultiplier = buffer.readDouble();
		ModeConfigHandler.potionWitherMultiplier = buffer.readDouble();
		
		// The float group is read starting at byte 904, with truthseekingOrbsResistance first, as
		// in write.
		ModeConfigHandler.truthseekingOrbsResistance = buffer.readFloat();
		// Reads the single boolean byte at offset 908, directly after the first float and matching
		// its position in write. The next float then starts at byte 909, not 912.
		ModeConfigHandler.truthseekingOrbsIgnoresMax = buffer.readBoolean();
		// The remaining 20 potion resistance floats follow in write's order, from Speed through
		// Wither, and end at byte 989.
		ModeConfigHandler.potionSpeedResistance = buffer.readFloat();
		ModeConfigHandler.potionSlownessResistance = buffer.readFloat();
		ModeConfigHandler.potionHasteResistance = buffer.readFloat();
		ModeConfigHandler.potionMiningFatigueResistance = buffer.readFloat();
		ModeConfigHandler.potionStrengthResistance = buffer.readFloat();
		ModeConfigHandler.potionInstantHealthResistance = buffer.readFloat();
		ModeConfigHandler.potionInstantDamageResistance = buffer.readFloat();
		ModeConfigHandler.potionJumpBoostResistance = buffer.readFloat();
		ModeConfigHandler.potionNauseaResistance = buffer.readFloat();
		ModeConfigHandler.potionRegenerationResistance = buffer.readFloat();
		ModeConfigHandler.potionResistanceResistance = buffer.readFloat();
		ModeConfigHandler.potionFireResistanceResistance = buffer.readFloat();
		ModeConfigHandler.potionWaterBreathingResistance = buffer.readFloat();
		ModeConfigHandler.potionInvisibilityResistance = buffer.readFloat();
		ModeConfigHandler.potionBlindnessResistance = buffer.readFloat();
		ModeConfigHandler.potionNightVisionResistance = buffer.readFloat();
		ModeConfigHandler.potionHungerResistance = buffer.readFloat();
		ModeConfigHandler.potionWeaknessResistance = buffer.readFloat();
		ModeConfigHandler.potionPoisonResistance = buffer.readFloat();
		ModeConfigHandler.potionWitherResistance = buffer.readFloat();
		
		// The ten ints, read as five amplifier and duration pairs, take the final 40 bytes
		// starting at offset 989. The amplifier is always read before the duration in each pair,
		// matching write.
		ModeConfigHandler.bijuuRegenAmplifier = buffer.readInt();
		ModeConfigHandler.bijuuRegenDuration = buffer.readInt();
		ModeConfigHandler.sageMode3RegenAmplifier = buffer.readInt();
		ModeConfigHandler.sageMode3RegenDuration = buffer.readInt();
		ModeConfigHandler.sageMode6RegenAmplifier = buffer.readInt();
		ModeConfigHandler.sageMode6RegenDuration = buffer.readInt();
		ModeConfigHandler.sixPathsSageRegenAmplifier = buffer.readInt();
		ModeConfigHandler.sixPathsSageRegenDuration = buffer.readInt();
		ModeConfigHandler.otsutsukiRegenAmplifier = buffer.readInt();
		// This is the last read, which ends at byte 1029 and uses up the full payload that write
		// produced. Adding a value to write without a matching read here would leave bytes unread,
		// while a read with no matching write would run past the end of the buffer.
		ModeConfigHandler.otsutsukiRegenDuration = buffer.readInt();
	}

}
