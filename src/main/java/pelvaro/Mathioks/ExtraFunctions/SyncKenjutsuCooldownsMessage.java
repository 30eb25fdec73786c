/*
 * Copies one player's sixteen per-ability kenjutsu cooldown counters into a message and applies
 * them to that player's ExtendedPlayer on the client. The player constructor reads each value
 * through the ExtendedPlayer getters. write and read then move the values as sixteen ints in one
 * fixed order, and process calls the matching setters only when the side is the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Each field holds one ability's cooldown value, as returned by its ExtendedPlayer getter.
 */
public class SyncKenjutsuCooldownsMessage extends AbstractMessage<SyncKenjutsuCooldownsMessage> {
	private int heavenCutter;
	private int crescentMoon;
	private int shockwaveSlash;
	private int moonlight;
	private int flash;
	private int danceOfTheCrescentMoon;
	private int dashSlash;
	private int cleave;
	private int guardBreakStrike;
	private int iaidoSlash;
	private int risingSlash;
	private int crescentCut;
	private int shadowStepCut;
	private int whirlwindSlash;
	private int executionCut;
	private int piercingThrust;

	/**
	 * Leaves every cooldown at 0 until read fills them from the buffer.
	 */
	public SyncKenjutsuCooldownsMessage() {
	}

	/**
	 * Takes a snapshot at construction, so later changes to the player's cooldowns are not
	 * included unless a new message is built.
	 */
	public SyncKenjutsuCooldownsMessage(EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		this.heavenCutter = props.getHeavenCutterCooldown();
		this.crescentMoon = props.getCrescentMoonCooldown();
		this.shockwaveSlash = props.getShockwaveSlashCooldown();
		this.moonlight = props.getMoonlightCooldown();
		this.flash = props.getFlashCooldown();
		this.danceOfTheCrescentMoon = props.getDanceOfTheCrescentMoonCooldown();
		this.dashSlash = props.getDashSlashCooldown();
		this.cleave = props.getCleaveCooldown();
		this.guardBreakStrike = props.getGuardBreakStrikeCooldown();
		this.iaidoSlash = props.getIaidoSlashCooldown();
		this.risingSlash = props.getRisingSlashCooldown();
		this.crescentCut = props.getCrescentCutCooldown();
		this.shadowStepCut = props.getShadowStepCutCooldown();
		this.whirlwindSlash = props.getWhirlwindSlashCooldown();
		this.executionCut = props.getExecutionCutCooldown();
		this.piercingThrust = props.getPiercingThrustCooldown();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		// Reads the sixteen ints in the same order write emits them. All of them share the int
		// type and nothing on the wire says which is which, so swapping two lines here without
		// changing write would give one ability another's cooldown.
		this.heavenCutter = buffer.readInt();
		this.crescentMoon = buffer.readInt();
		this.shockwaveSlash = buffer.readInt();
		this.moonlight = buffer.readInt();
		this.flash = buffer.readInt();
		this.danceOfTheCrescentMoon = buffer.readInt();
		this.dashSlash = buffer.readInt();
		this.cleave = buffer.readInt();
		this.guardBreakStrike = buffer.readInt();
		this.iaidoSlash = buffer.readInt();
		this.risingSlash = buffer.readInt();
		this.crescentCut = buffer.readInt();
		this.shadowStepCut = buffer.readInt();
		this.whirlwindSlash = buffer.readInt();
		this.executionCut = buffer.readInt();
		this.piercingThrust = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		// Field order runs from heavenCutter first to piercingThrust last: sixteen 4-byte ints, 64
		// bytes in total.
		buffer.writeInt(this.heavenCutter);
		buffer.writeInt(this.crescentMoon);
		buffer.writeInt(this.shockwaveSlash);
		buffer.writeInt(this.moonlight);
		buffer.writeInt(this.flash);
		buffer.writeInt(this.danceOfTheCrescentMoon);
		buffer.writeInt(this.dashSlash);
		buffer.writeInt(this.cleave);
		buffer.writeInt(this.guardBreakStrike);
		buffer.writeInt(this.iaidoSlash);
		buffer.writeInt(this.risingSlash);
		buffer.writeInt(this.crescentCut);
		buffer.writeInt(this.shadowStepCut);
		buffer.writeInt(this.whirlwindSlash);
		buffer.writeInt(this.executionCut);
		buffer.writeInt(this.piercingThrust);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		// On the server side process does nothing, so these values only ever overwrite client-side
		// state.
		if (side.isClient()) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			props.setHeavenCutterCooldown(this.heavenCutter);
			props.setCrescentMoonCooldown(this.crescentMoon);
			props.setShockwaveSlashCooldown(this.shockwaveSlash);
			props.setMoonlightCooldown(this.moonlight);
			props.setFlashCooldown(this.flash);
			props.setDanceOfTheCrescentMoonCooldown(this.danceOfTheCrescentMoon);
			props.setDashSlashCooldown(this.dashSlash);
			props.setCleaveCooldown(this.cleave);
			props.setGuardBreakStrikeCooldown(this.guardBreakStrike);
			props.setIaidoSlashCooldown(this.iaidoSlash);
			props.setRisingSlashCooldown(this.risingSlash);
			props.setCrescentCutCooldown(this.crescentCut);
			props.setShadowStepCutCooldown(this.shadowStepCut);
			props.setWhirlwindSlashCooldown(this.whirlwindSlash);
			props.setExecutionCutCooldown(this.executionCut);
			props.setPiercingThrustCooldown(this.piercingThrust);
		}
	}
}
