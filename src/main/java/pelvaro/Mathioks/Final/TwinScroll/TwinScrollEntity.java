/*
 * Keeps a scroll tied to a player for a limited number of ticks and holds the data the renderer
 * uses to place it on its orbit. Every update looks up the owner, first by cached reference and
 * then by UUID, and pins the entity to that player. Only the server removes the entity, when the
 * owner is gone or the lifetime runs out. The spawn packet carries the offset and UUID to clients.
 * NBT stores those plus the lifetime.
 */
package pelvaro.Mathioks.Final.TwinScroll;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TwinScrollEntity extends Entity implements IEntityAdditionalSpawnData {

	public static final double ORBIT_RADIUS = 1.0D;
	public static final float ORBIT_DEG_PER_TICK = 18.0F;
	public static final int DEFAULT_LIFETIME_TICKS = 200;

	private UUID ownerUUID;
	private EntityPlayer cachedOwner;
	private float baseOffsetDegrees = 0f;
	/**
	 * Counted down on the server only. Clients keep the default because the spawn data does not
	 * include it.
	 */
	private int lifetime = DEFAULT_LIFETIME_TICKS;

	public TwinScrollEntity(World world) {
		super(world);
		this.func_70105_a(0.4F, 1.5F);
		this.field_70145_X = true;
		this.field_70155_l = 6.0D;
	}

	public TwinScrollEntity(World world, EntityPlayer owner, float baseOffsetDegrees, int lifetime) {
		this(world);
		this.ownerUUID = owner.func_110124_au();
		this.cachedOwner = owner;
		this.baseOffsetDegrees = baseOffsetDegrees;
		this.lifetime = lifetime;
		pinToOwner(owner);
	}

	public float getBaseOffsetDegrees() {
		return baseOffsetDegrees;
	}

	private void pinToOwner(EntityPlayer owner) {
		// Places the entity at the owner's position raised 0.6, the same height the renderer
		// orbits at. The circular offset exists only in rendering.
		this.func_70107_b(owner.field_70165_t, owner.field_70163_u + 0.6D, owner.field_70161_v);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		EntityPlayer owner = resolveOwner();

		// Clients return here without removing the entity and leave removal to the server.
		if (owner == null || owner.field_70128_L) {
			if (!field_70170_p.field_72995_K)
				this.func_70106_y();
			return;
		}

		pinToOwner(owner);

		// Because of the post-decrement, a lifetime of 200 is checked as 200 down to 0, so removal
		// happens on the 201st update.
		if (!field_70170_p.field_72995_K && lifetime-- <= 0) {
			this.func_70106_y();
		}
	}

	public EntityPlayer resolveOwner() {
		// A dead cached player is skipped in favour of a fresh lookup by UUID.
		if (cachedOwner != null && !cachedOwner.field_70128_L)
			return cachedOwner;

		if (ownerUUID == null)
			return null;

		Entity e = this.field_70170_p.func_152378_a(ownerUUID);
		// The instanceof test also rejects a null lookup result, so an absent player yields null.
		if (e instanceof EntityPlayer) {
			cachedOwner = (EntityPlayer) e;
			return cachedOwner;
		}
		return null;
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		if (nbt.func_74764_b("OwnerMost") && nbt.func_74764_b("OwnerLeast")) {
			this.ownerUUID = new UUID(nbt.func_74763_f("OwnerMost"), nbt.func_74763_f("OwnerLeast"));
		}
		// Read without a presence check. A compound missing these keys gives 0, so a lifetime of 0
		// removes the scroll on its first server update.
		this.baseOffsetDegrees = nbt.func_74760_g("OffsetDeg");
		this.lifetime = nbt.func_74762_e("Lifetime");
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		if (ownerUUID != null) {
			nbt.func_74772_a("OwnerMost", ownerUUID.getMostSignificantBits());
			nbt.func_74772_a("OwnerLeast", ownerUUID.getLeastSignificantBits());
		}
		nbt.func_74776_a("OffsetDeg", baseOffsetDegrees);
		nbt.func_74768_a("Lifetime", lifetime);
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		buffer.writeFloat(baseOffsetDegrees);
		// The boolean tells readSpawnData whether the two UUID halves follow. Both methods must
		// keep this field order.
		if (ownerUUID != null) {
			buffer.writeBoolean(true);
			buffer.writeLong(ownerUUID.getMostSignificantBits());
			buffer.writeLong(ownerUUID.getLeastSignificantBits());
		} else {
			buffer.writeBoolean(false);
		}
	}

	@Override
	public void readSpawnData(ByteBuf buffer) {
		this.baseOffsetDegrees = buffer.readFloat();
		if (buffer.readBoolean()) {
			long most = buffer.readLong();
			long least = buffer.readLong();
			this.ownerUUID = new UUID(most, least);
		}
	}
}
