/*
 * Copies the taijutsu tuning values held in static fields of TaijutsuConfig into a message, sends
 * them as a fixed sequence of primitives, and writes them back into the same static fields where
 * the handler runs. fromConfig takes the snapshot on the sending side, and toBytes and fromBytes
 * serialize it. Handler.onMessage then overwrites the receiver's TaijutsuConfig, so the receiver's
 * values are replaced wholesale by the sender's. The fields, fromConfig, toBytes, fromBytes and
 * the handler must all be changed together whenever a value is added or removed.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.Config.TaijutsuConfig;

/**
 * Sends taijutsu config values from server to client.
 */
public class SyncTaijutsuConfigMessage implements IMessage
{
	/**
	 * Each field mirrors the TaijutsuConfig static of the same name and type, and that type fixes
	 * how many bytes the value takes on the wire.
	 */
	private int taijutsuBaseDamage;
	private double taijutsuScaling;

	/**
	 * Eight flat per-gate values, paired one to one with the eight percentages below, from first
	 * gate to eighth.
	 */
	private int firstGateStatic, secondGateStatic, thirdGateStatic, fourthGateStatic;
	private int fifthGateStatic, sixthGateStatic, seventhGateStatic, eighthGateStatic;
	private double firstGatePercentage, secondGatePercentage, thirdGatePercentage, fourthGatePercentage;
	private double fifthGatePercentage, sixthGatePercentage, seventhGatePercentage, eighthGatePercentage;

	/**
	 * The stance cost, dodge cost and charge settings follow the gate values in the same order in
	 * every method below.
	 */
	private int combatStanceStaminaCostPerTick;
	private float combatStanceResistanceBonus;
	private float combatStanceDamageBonus;

	private int dodgeStaminaCost;

	private double staminaChargeSpeedMultiplier;
	private boolean debuffDuringStaminaCharge;
	private int activeStaminaChargeIntervalTicks;

	/**
	 * Lets the network layer create an empty message before fromBytes fills it.
	 */
	public SyncTaijutsuConfigMessage() {}

	/**
	 * Builds the outgoing message from the current static config. Values are captured at call
	 * time, so a config change made afterwards needs a fresh message.
	 */
	public static SyncTaijutsuConfigMessage fromConfig()
	{
		SyncTaijutsuConfigMessage m = new SyncTaijutsuConfigMessage();

		m.taijutsuBaseDamage = TaijutsuConfig.taijutsuBaseDamage;
		m.taijutsuScaling = TaijutsuConfig.taijutsuScaling;

		m.firstGateStatic = TaijutsuConfig.firstGateStatic;
		m.secondGateStatic = TaijutsuConfig.secondGateStatic;
		m.thirdGateStatic = TaijutsuConfig.thirdGateStatic;
		m.fourthGateStatic = TaijutsuConfig.fourthGateStatic;
		m.fifthGateStatic = TaijutsuConfig.fifthGateStatic;
		m.sixthGateStatic = TaijutsuConfig.sixthGateStatic;
		m.seventhGateStatic = TaijutsuConfig.seventhGateStatic;
		m.eighthGateStatic = TaijutsuConfig.eighthGateStatic;

		m.firstGatePercentage = TaijutsuConfig.firstGatePercentage;
		m.secondGatePercentage = TaijutsuConfig.secondGatePercentage;
		m.thirdGatePercentage = TaijutsuConfig.thirdGatePercentage;
		m.fourthGatePercentage = TaijutsuConfig.fourthGatePercentage;
		m.fifthGatePercentage = TaijutsuConfig.fifthGatePercentage;
		m.sixthGatePercentage = TaijutsuConfig.sixthGatePercentage;
		m.seventhGatePercentage = TaijutsuConfig.seventhGatePercentage;
		m.eighthGatePercentage = TaijutsuConfig.eighthGatePercentage;

		m.combatStanceStaminaCostPerTick = TaijutsuConfig.combatStanceStaminaCostPerTick;
		m.combatStanceResistanceBonus = TaijutsuConfig.combatStanceResistanceBonus;
		m.combatStanceDamageBonus = TaijutsuConfig.combatStanceDamageBonus;

		m.dodgeStaminaCost = TaijutsuConfig.dodgeStaminaCost;

		m.staminaChargeSpeedMultiplier = TaijutsuConfig.staminaChargeSpeedMultiplier;
		m.debuffDuringStaminaCharge = TaijutsuConfig.debuffDuringStaminaCharge;
		m.activeStaminaChargeIntervalTicks = TaijutsuConfig.activeStaminaChargeIntervalTicks;

		return m;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// Writes 25 values in total: 12 ints at 4 bytes each, 10 doubles at 8, 2 floats at 4 and 1
		// boolean at 1 byte, which comes to 48 + 80 + 8 + 1 = 137 bytes. The receiver reads by
		// position only, with no tags, so this order is the format.
		buf.writeInt(taijutsuBaseDamage);
		buf.writeDouble(taijutsuScaling);
		buf.writeInt(firstGateStatic);
		buf.writeInt(secondGateStatic);
		buf.writeInt(thirdGateStatic);
		buf.writeInt(fourthGateStatic);
		buf.writeInt(fifthGateStatic);
		buf.writeInt(sixthGateStatic);
		buf.writeInt(seventhGateStatic);
		buf.writeInt(eighthGateStatic);
		buf.writeDouble(firstGatePercentage);
		buf.writeDouble(secondGatePercentage);
		buf.writeDouble(thirdGatePercentage);
		buf.writeDouble(fourthGatePercentage);
		buf.writeDouble(fifthGatePercentage);
		buf.writeDouble(sixthGatePercentage);
		buf.writeDouble(seventhGatePercentage);
		buf.writeDouble(eighthGatePercentage);
		buf.writeInt(combatStanceStaminaCostPerTick);
		buf.writeFloat(combatStanceResistanceBonus);
		buf.writeFloat(combatStanceDamageBonus);
		buf.writeInt(dodgeStaminaCost);
		buf.writeDouble(staminaChargeSpeedMultiplier);
		buf.writeBoolean(debuffDuringStaminaCharge);
		buf.writeInt(activeStaminaChargeIntervalTicks);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Must read the same types in the same order as toBytes. Reading, say, a double where an
		// int was written would shift every later value and misread the rest of the buffer.
		taijutsuBaseDamage = buf.readInt();
		taijutsuScaling = buf.readDouble();
		firstGateStatic = buf.readInt();
		secondGateStatic = buf.readInt();
		thirdGateStatic = buf.readInt();
		fourthGateStatic = buf.readInt();
		fifthGateStatic = buf.readInt();
		sixthGateStatic = buf.readInt();
		seventhGateStatic = buf.readInt();
		eighthGateStatic = buf.readInt();
		firstGatePercentage = buf.readDouble();
		secondGatePercentage = buf.readDouble();
		thirdGatePercentage = buf.readDouble();
		fourthGatePercentage = buf.readDouble();
		fifthGatePercentage = buf.readDouble();
		sixthGatePercentage = buf.readDouble();
		seventhGatePercentage = buf.readDouble();
		eighthGatePercentage = buf.readDouble();
		combatStanceStaminaCostPerTick = buf.readInt();
		combatStanceResistanceBonus = buf.readFloat();
		combatStanceDamageBonus = buf.readFloat();
		dodgeStaminaCost = buf.readInt();
		staminaChargeSpeedMultiplier = buf.readDouble();
		// The boolean sits between the final double and the final int, matching the write side
		// byte for byte.
		debuffDuringStaminaCharge = buf.readBoolean();
		activeStaminaChargeIntervalTicks = buf.readInt();
	}

	/**
	 * Holds no state of its own; the only state it touches is the static TaijutsuConfig, which is
	 * shared by every reader of those fields on the receiving side.
	 */
	public static class Handler implements IMessageHandler<SyncTaijutsuConfigMessage, IMessage>
	{
		/**
		 * Assigns every synced field straight into TaijutsuConfig with no validation or range
		 * check, so the receiver uses exactly the sender's numbers. The context is not consulted,
		 * so the values are applied on whatever side this handler receives the message.
		 */
		@Override
		public IMessage onMessage(SyncTaijutsuConfigMessage m, MessageContext ctx)
		{
			// Apply synced values
			TaijutsuConfig.taijutsuBaseDamage = m.taijutsuBaseDamage;
			TaijutsuConfig.taijutsuScaling = m.taijutsuScaling;
			TaijutsuConfig.firstGateStatic = m.firstGateStatic;
			TaijutsuConfig.secondGateStatic = m.secondGateStatic;
			TaijutsuConfig.thirdGateStatic = m.thirdGateStatic;
			TaijutsuConfig.fourthGateStatic = m.fourthGateStatic;
			TaijutsuConfig.fifthGateStatic = m.fifthGateStatic;
			TaijutsuConfig.sixthGateStatic = m.sixthGateStatic;
			TaijutsuConfig.seventhGateStatic = m.seventhGateStatic;
			TaijutsuConfig.eighthGateStatic = m.eighthGateStatic;
			TaijutsuConfig.firstGatePercentage = m.firstGatePercentage;
			TaijutsuConfig.secondGatePercentage = m.secondGatePercentage;
			TaijutsuConfig.thirdGatePercentage = m.thirdGatePercentage;
			TaijutsuConfig.fourthGatePercentage = m.fourthGatePercentage;
			TaijutsuConfig.fifthGatePercentage = m.fifthGatePercentage;
			TaijutsuConfig.sixthGatePercentage = m.sixthGatePercentage;
			TaijutsuConfig.seventhGatePercentage = m.seventhGatePercentage;
			TaijutsuConfig.eighthGatePercentage = m.eighthGatePercentage;
			TaijutsuConfig.combatStanceStaminaCostPerTick = m.combatStanceStaminaCostPerTick;
			TaijutsuConfig.combatStanceResistanceBonus = m.combatStanceResistanceBonus;
			TaijutsuConfig.combatStanceDamageBonus = m.combatStanceDamageBonus;
			TaijutsuConfig.dodgeStaminaCost = m.dodgeStaminaCost;
			TaijutsuConfig.staminaChargeSpeedMultiplier = m.staminaChargeSpeedMultiplier;
			TaijutsuConfig.debuffDuringStaminaCharge = m.debuffDuringStaminaCharge;
			TaijutsuConfig.activeStaminaChargeIntervalTicks = m.activeStaminaChargeIntervalTicks;
			// Returning null sends no reply message.
			return null;
		}
	}
}
