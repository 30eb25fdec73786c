package pelvaro.Mathioks.block;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Sits in the primary block of a god-tree cocoon and remembers whom it holds, who cast the
 * Infinite Tsukuyomi, and how many ticks the captive has spent inside.
 */
public class TileEntityGodTreeCocoon extends TileEntity {

	private UUID capturedEntityUUID;
	private UUID casterUUID;
	private int tickCounter;

	public void setCapturedEntityUUID(UUID uuid) {
		this.capturedEntityUUID = uuid;
	}

	public void setCasterUUID(UUID uuid) {
		this.casterUUID = uuid;
	}

	public void setTickCounter(int ticks) {
		this.tickCounter = ticks;
	}

	@Override
	public void func_145845_h() {
		// Counts every update, whether a captive is set or not; the count is saved, so it carries
		// across a reload.
		tickCounter++;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		// A null UUID writes no key, which reading turns back into null.
		if (capturedEntityUUID != null) tag.func_74778_a("Captured", capturedEntityUUID.toString());
		if (casterUUID != null) tag.func_74778_a("Caster", casterUUID.toString());
		tag.func_74768_a("Ticks", tickCounter);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// A missing key gives null; a malformed string makes UUID.fromString throw.
		capturedEntityUUID = tag.func_74764_b("Captured") ? UUID.fromString(tag.func_74779_i("Captured")) : null;
		casterUUID = tag.func_74764_b("Caster") ? UUID.fromString(tag.func_74779_i("Caster")) : null;
		tickCounter = tag.func_74762_e("Ticks");
	}
}
