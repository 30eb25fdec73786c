package pelvaro.Mathioks.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Temporary block made by a jutsu. It removes itself lifetime ticks after it is placed, drops
 * nothing, and hurts whatever walks into it when a jutsu gave its position a collision damage.
 * Owner and damage are kept per position, so every placed copy can carry its caster's values.
 */
public class JutsuBlock extends Block {

	/**
	 * Keyed by the "x,y,z" string from key; an entry lives until removeBlockData clears that
	 * position.
	 */
	private static final Map<String, EntityPlayer> OWNERS = new HashMap<>();
	/**
	 * Only positive damages are ever stored, so a key present here always means a hurting block.
	 */
	private static final Map<String, Float> DAMAGES = new HashMap<>();

	/** Ticks the block stays in the world after being placed. */
	protected final int lifetime;
	/** Passable blocks (flames, shadows, circles, water) have no collision box. */
	protected boolean passable = false;
	/** Seconds of fire given to entities inside the block; 0 for none. */
	protected int burnSeconds = 0;

	public JutsuBlock(Material material, int lifetime) {
		super(material);
		this.lifetime = lifetime;
		func_149711_c(2.0F);
		func_149752_b(10.0F);
	}

	public JutsuBlock setPassable() {
		this.passable = true;
		return this;
	}

	public JutsuBlock setBurning(int seconds) {
		this.burnSeconds = seconds;
		return this;
	}

	/**
	 * For example 10, 64, -3 gives "10,64,-3"; both maps use the same text.
	 */
	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	public static void setOwner(int x, int y, int z, EntityPlayer owner) {
		// A null owner changes nothing, so an earlier owner at that position stays in place.
		if (owner != null) OWNERS.put(key(x, y, z), owner);
	}

	/**
	 * Same as setCollisionDamage.
	 */
	public static void setDamage(int x, int y, int z, float damage) {
		setCollisionDamage(x, y, z, damage);
	}

	public static void setCollisionDamage(int x, int y, int z, float damage) {
		// Zero or negative damage is ignored and does not clear a damage already stored.
		if (damage > 0) DAMAGES.put(key(x, y, z), damage);
	}

	public static void setOwnerAndDamage(int x, int y, int z, EntityPlayer owner, float damage) {
		setOwner(x, y, z, owner);
		setCollisionDamage(x, y, z, damage);
	}

	public static void removeBlockData(int x, int y, int z) {
		OWNERS.remove(key(x, y, z));
		DAMAGES.remove(key(x, y, z));
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		// With a lifetime of 0 or less the block never removes itself.
		if (!world.field_72995_K && lifetime > 0) {
			world.func_147464_a(x, y, z, this, lifetime);
		}
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random) {
		// Compared with this, so the removal runs only while this block is still at the position.
		if (!world.field_72995_K && world.func_147439_a(x, y, z) == this) {
			// The data goes before the block, so anything placed here later starts with no owner
			// or damage.
			removeBlockData(x, y, z);
			world.func_147468_f(x, y, z);
		}
	}

	@Override
	public void func_149664_b(World world, int x, int y, int z, int meta) {
		// Breaking clears the position's entries, as the timed removal does.
		if (!world.field_72995_K) removeBlockData(x, y, z);
	}

	@Override
	public void func_149723_a(World world, int x, int y, int z, Explosion explosion) {
		// An explosion clears the position's entries too, so no stale owner or damage is left.
		if (!world.field_72995_K) removeBlockData(x, y, z);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		// Passable wins over damage: such a block never gets the inset box.
		if (passable) return null;
		// A damaging block is a little smaller than a full cube, so an entity pressing against it
		// is inside it and gets hurt, as with a cactus.
		if (DAMAGES.containsKey(key(x, y, z))) {
			float inset = 0.0625F;
			// With inset 0.0625 the box spans x+0.0625 to x+0.9375 and y to y+0.9375; the bottom
			// stays flush.
			return AxisAlignedBB.func_72330_a(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset);
		}
		return super.func_149668_a(world, x, y, z);
	}

	@Override
	public boolean func_149662_c() {
		return !passable;
	}

	@Override
	public boolean func_149686_d() {
		return !passable;
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		if (world.field_72995_K) return;
		// Fire comes before the damage check, so burning blocks set alight any entity, the owner
		// included, even without a stored damage.
		if (burnSeconds > 0) entity.func_70015_d(burnSeconds);
		Float damage = DAMAGES.get(key(x, y, z));
		if (damage == null || !(entity instanceof EntityLivingBase)) return;
		EntityPlayer owner = OWNERS.get(key(x, y, z));
		// The owner is never hurt by its own block; a block with no owner hurts everyone.
		if (entity == owner) return;
		// The hit is put down to the owner when one is known.
		DamageSource source = owner != null ? DamageSource.func_76365_a(owner) : DamageSource.field_76377_j;
		entity.func_70097_a(source, damage);
	}

	/** Jutsu blocks vanish when broken and leave no item. */
	@Override
	public int func_149745_a(Random random) {
		return 0;
	}
}
