package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Thrown oil projectile that slows the first other player it nears or any living entity it hits,
 * then lays a flat 7x7 layer of oil blocks.
 */
public class ToadOilEntity extends EntityThrowable {
	
	public ToadOilEntity(World world) {
		super(world);
		 // Scales the initial velocity by 1.2, so a throw set up by the parent constructor travels
		 // 20% faster.
		 field_70159_w *= 1.2D;
	        field_70181_x *= 1.2D;
	        field_70179_y *= 1.2D;
		
		this.func_70105_a(0.5F, 0.5F); // Set smaller hitbox dimensions
	}

	public ToadOilEntity(World world, EntityLivingBase thrower) {
		// This constructor leaves the hitbox at the parent's default size, unlike the one-argument
		// constructor.
		super(world, thrower);
		field_70159_w *= 1.2D;
        field_70181_x *= 1.2D;
        field_70179_y *= 1.2D;
	}
	
	
	
	/**
	 * Zero gravity keeps the flight straight along the launch direction.
	 */
	@Override
    protected float func_70185_h()
    {
        return 0F;
    }

	@Override
	public void func_70071_h_() {
	    super.func_70071_h_();
	    // The projectile despawns after 150 ticks even if it never touches anything.
	    if (this.field_70173_aa >= 150) {
	        this.func_70106_y();
	        return;
	    }

	    // Server-side only: check for players not the thrower and apply effects/placement
	    if (!this.field_70170_p.field_72995_K && this.func_85052_h() != null) {
	        // The detection box spans 6 blocks on each axis around the projectile, and the same
	        // value, cast to 3, sets the oil square's half-width.
	        final double radius = 3.0D; // radius for detection and placement
	        List<?> list = this.field_70170_p.func_72872_a(Entity.class,
	                AxisAlignedBB.func_72330_a(this.field_70165_t - radius, this.field_70163_u - radius, this.field_70161_v - radius,
	                        this.field_70165_t + radius, this.field_70163_u + radius, this.field_70161_v + radius));

	        // Targets are compared by UUID string, so the thrower is never slowed by their own
	        // oil.
	        String throwerID = this.func_85052_h().func_110124_au().toString();
	        // A non-player thrower still triggers the effect, with a null caster passed as the
	        // cause.
	        final EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

	        for (Object o : list) {
	            Entity entity = (Entity) o;

	            if (entity instanceof EntityPlayer) {
	                String playerID = entity.func_110124_au().toString();
	                if (!playerID.equals(throwerID)) {
	                    // Apply slowness to the detected target, caused by the thrower (if a player)
	                    PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 300, 10));

	                    // Place oil blocks in a 7x7 square around the player's current position (feet level)
	                    int px = MathHelper.func_76128_c(entity.field_70165_t);
	                    // Floored feet coordinates put the oil layer at the target's foot level
	                    // rather than the block under them.
	                    int py = MathHelper.func_76128_c(entity.field_70163_u);
	                    int pz = MathHelper.func_76128_c(entity.field_70161_v);
	                    // Loops from -3 to 3 inclusive on each axis, which gives 49 candidate
	                    // cells.
	                    for (int dx = -(int)radius; dx <= (int)radius; dx++) {
	                        for (int dz = -(int)radius; dz <= (int)radius; dz++) {
	                            tryPlaceOilBlock(px + dx, py, pz + dz);
	                        }
	                    }
	                    // only the first matching player is affected
	                    this.func_70106_y();
	                    // Stops the scan after the projectile is killed, so the effect fires at
	                    // most once per tick.
	                    break;
	                }
	            }
	        }
	    }
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
	    // Block changes and effects run only on the server; the client would otherwise place
	    // blocks that are never synced.
	    if (!this.field_70170_p.field_72995_K) {
	        // Entity hit: apply potion effect and place oil blocks around the hit area
	        if (mop.field_72308_g != null && (mop.field_72308_g instanceof EntityLivingBase) && mop.field_72308_g != this.func_85052_h()) {
	            // Excluding the thrower stops the projectile from hitting its own caster at
	            // launch.
	            final EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

	            // Apply slowness for 300 ticks, caused by thrower
	            PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 300, 10));

	            // Place oil 7x7 around the entity's feet position
	            int px = MathHelper.func_76128_c(mop.field_72308_g.field_70165_t);
	            int py = MathHelper.func_76128_c(mop.field_72308_g.field_70163_u);
	            int pz = MathHelper.func_76128_c(mop.field_72308_g.field_70161_v);
	            // An entity hit has no struck face, so the base stays at the entity's feet.
	            int sideHit = mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK ? MathHelper.func_76128_c(mop.field_72310_e) : -1;

	            // Small helper to hold mutable base coordinate values for side adjustments
	            BasePos base = BasePos.of(px, py, pz);

	            // Shifts the base one block toward the hit face, for example side 1 raises the
	            // layer from y to y+1.
	            adjustBaseForSideHit(sideHit, base);

	            for (int dx = -3; dx <= 3; dx++) {
	                for (int dz = -3; dz <= 3; dz++) {
	                    tryPlaceOilBlock(base.x + dx, base.y, base.z + dz);
	                }
	            }

	            // Returns here so the block-hit branch below does not place a second layer.
	            this.func_70106_y();
	            return;
	        }

	        // Block hit: place oil in 7x7 area around the impact point
	        int bx = mop.field_72311_b;
	        int by = mop.field_72312_c;
	        int bz = mop.field_72309_d;
	        int sideHit = mop.field_72310_e;

	        // Use helper to compute base coordinates depending on side hit
	        BasePos base = BasePos.of(bx, by, bz);

	        // For a block hit, the layer sits in the cell adjacent to the struck face, not inside
	        // the struck block.
	        adjustBaseForSideHit(sideHit, base);

	        for (int dx = -3; dx <= 3; dx++) {
	            for (int dz = -3; dz <= 3; dz++) {
	                tryPlaceOilBlock(base.x + dx, base.y, base.z + dz);
	            }
	        }

	        // Killed on every server-side impact, whether or not any block was placed.
	        this.func_70106_y();
	    }
	}

	// Helper function to place an oil block on an air spot unless the block below can't support it
	private void tryPlaceOilBlock(int x, int y, int z) {
	    // Only empty cells are filled, so existing blocks are never overwritten.
	    if (!this.field_70170_p.func_147437_c(x, y, z)) return; // already block there

	    Block blockBelow = this.field_70170_p.func_147439_a(x, y - 1, z);

	    // Cells at y 0 skip this check and get oil whatever lies below; everywhere else, oil, air,
	    // fluids and these non-solid blocks below mean no oil is placed.
	    if (y > 0 && (
	            blockBelow == ModBlocks.oilBlock ||
	            blockBelow == Blocks.field_150350_a || // air
	            blockBelow == Blocks.field_150355_j || // water (ID 9)
	            blockBelow == Blocks.field_150353_l || // lava (ID 10)
	            blockBelow == Blocks.field_150329_H || // tall grass
	            blockBelow == Blocks.field_150328_O || // red flower
	            blockBelow == Blocks.field_150345_g || // sapling
	            blockBelow == Blocks.field_150478_aa || // torch
	            blockBelow == Blocks.field_150404_cg || // carpet
	            blockBelow == Blocks.field_150327_N)) { // yellow flower
	        return;
	    }

	    // Use JutsuLogic utility to place the oil block
	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, ModBlocks.oilBlock, 0, 3);
	}

	// Small helper class to keep block coordinates grouped
	private static class BasePos {
	    /**
	     * Fields stay mutable so that adjustBaseForSideHit can shift them in place.
	     */
	    int x, y, z;
	    private BasePos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	    static BasePos of(int x, int y, int z) { return new BasePos(x, y, z); }
	}

	// Adjust base coordinates depending on the side the projectile hit
	private void adjustBaseForSideHit(int sideHit, BasePos base) {
	    // Sides 0 to 5 are bottom, top, north, south, west and east, each moving one block outward
	    // along its axis.
	    switch (sideHit) {
	        case 0: base.y -= 1; break;
	        case 1: base.y += 1; break;
	        case 2: base.z -= 1; break;
	        case 3: base.z += 1; break;
	        case 4: base.x -= 1; break;
	        case 5: base.x += 1; break;
	        default: // invalid side, leave base unchanged
	            break;
	    }
	}

	/**
	 * Not collidable, so other entities cannot hit or collide with it.
	 */
	@Override
	public boolean func_70067_L() { return false; }

	/**
	 * Ignores all damage and always returns false.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) { return false; }

	// Data watcher slot 10 holds the invulnerability flag, defaulting to zero (not invulnerable)
	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
	}

	/**
	 * Reads watcher slot 10, and true only when it holds exactly 1.
	 */
	public boolean isInvulnerable() {
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.field_70180_af.func_75692_b(10, invulnerable ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0));
	}
}
