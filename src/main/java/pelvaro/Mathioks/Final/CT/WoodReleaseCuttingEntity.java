/*
 * A straight-flying projectile that stops on first striking a living entity, slows and damages it,
 * then grows a sparse shell of ModBlocks.jutsuWood around that target over the next 40 updates.
 * The impact method sets hit and start, and the update method reads them to switch from flight to
 * growth. Without a hit the entity is removed once field_70173_aa reaches 120. All of this runs
 * only where field_72995_K is false.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WoodReleaseCuttingEntity extends EntityThrowable {

    private double damage;
    private int explosionRadius = 1;
    /**
     * Counts updates since the hit; it sets the shell radius and ends the entity at 40.
     */
    private int count = 0;
    /**
     * Set by the impact method; it switches the update method from the 120 timeout to shell
     * growth.
     */
    private boolean start = false;
    public EntityLivingBase hit;
    public int[][] blockPos = new int[40][3];

    public WoodReleaseCuttingEntity(World world) {
        super(world);
        field_70159_w *= 1;
        field_70181_x *= 1;
        field_70179_y *= 1;
        func_70105_a(1.0F, 1.0F);
    }

    public WoodReleaseCuttingEntity(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        field_70159_w *= 1;
        field_70181_x *= 1;
        field_70179_y *= 1;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            if (start) {
                count++;
                if (hit != null && count <= 40) {
                    // Worked values: counts 1 to 4 give radius 1 (dy from -3 to 3); count 5 gives
                    // radius 2 (dy from -6 to 6); count 15 gives radius 4 with radiusXZ capped at
                    // 3; count 40 gives radius 9, so dy runs from -27 to 27 while the XZ spread
                    // stays within 3.
                    int radius = 1 + count / 5; // Expand the radius every 5 ticks
                    int radiusXZ = Math.min(radius, 3); // Limit XZ spread
                    for (int dy = -radius * 3; dy <= radius * 3; dy++) {  // Expand vertically
                        for (int dx = -radiusXZ; dx <= radiusXZ; dx++) {  // Limit horizontally
                            for (int dz = -radiusXZ; dz <= radiusXZ; dz++) {
                                // Centred on the target's floored position, read afresh on each
                                // update, so the shell follows a target that moves.
                                int x = MathHelper.func_76128_c(hit.field_70165_t) + dx;
                                int y = MathHelper.func_76128_c(hit.field_70163_u) + dy;
                                int z = MathHelper.func_76128_c(hit.field_70161_v) + dz;

                                // A cell gets a block only if it passes func_147437_c, lies on the
                                // shell edge and wins the one-in-ten draw, so each update fills
                                // only a few cells.
                                if (field_70170_p.func_147437_c(x, y, z) && isOnOutskirts(dx, dy, dz, radius, radiusXZ) && randomSkip()) {
                                    JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.jutsuWood, 0, 2);
                                }
                            }
                        }
                    }

                }
                // Count 40 is the last update that places blocks, and it is also the update that
                // removes the entity.
                if (count >= 40) {
                    func_70106_y();
                }
            } else if (field_70173_aa >= 120 && !start) {
                func_70106_y();
            }
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
        if (!field_70170_p.field_72995_K) {
            if ((movingObjectPosition.field_72308_g != null) && (movingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
                hit = (EntityLivingBase)movingObjectPosition.field_72308_g;
                start = true;
                // Zeroing all three motion components halts the projectile where it struck.
                field_70159_w *= 0;
                field_70181_x *= 0;
                field_70179_y *= 0;
                EntityPlayer caster = null;
                if (this.func_85052_h() instanceof EntityPlayer) {
                    caster = (EntityPlayer) this.func_85052_h();

                }
                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)(movingObjectPosition.field_72308_g), new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 80));
                // Uses the raw damage from the constructor, with no further scaling here.
                movingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
            }

        }
    }

    /**
     * A cell is on the edge if its XZ distance lies within 0.5 of radiusXZ, or if |dy| equals
     * radius * 3 (the top and bottom layers). With radiusXZ 3, (3,0) at 3.0 and (2,2) at about
     * 2.83 pass, while (3,3) at about 4.24 and (1,2) at about 2.24 fail.
     */
    private boolean isOnOutskirts(int dx, int dy, int dz, int radius, int radiusXZ) {
        // Check if the block is at the edge of the horizontal radius or vertical radius
        double distance = Math.sqrt(dx * dx + dz * dz);  // Distance in the XZ plane
        boolean isEdgeXZ = distance >= radiusXZ - 0.5 && distance <= radiusXZ + 0.5;  // Edge constraint for XZ
        boolean isEdgeY = Math.abs(dy) >= radius * 3 - 0.5 && Math.abs(dy) <= radius * 3 + 0.5; // Edge constraint for Y

        return isEdgeXZ || isEdgeY;  // Return true if block is on the outskirts
    }

    private boolean randomSkip() {
        // Only a 10% chance to place the block
        return Math.random() < 0.1;
    }

    @Override
    public boolean func_70067_L() {
        return false; //Don't collide with other entities
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }

    public boolean isInvulnerable() {
        return field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        field_70180_af.func_75692_b(10, Byte.valueOf((byte) (invulnerable ? 1 : 0)));
    }
}
