package pelvaro.Mathioks.item;

import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Kunai with a paper bomb: it flies like a kunai and explodes where it hits, an entity or a
 * block, so it is never left to pick up.
 */
public class KunaiBombEntity extends EntityThrownNinjaTool {

    /**
     * Passed as the strength at the blast call in explode.
     */
    private static final float EXPLOSION_STRENGTH = 2.0F;

    @Override
    public ToolType getToolType() {
        return ToolType.KUNAI;
    }

    public KunaiBombEntity(World world) {
        super(world);
        configure();
    }

    public KunaiBombEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
        configure();
    }

    private void configure() {
        this.pickupAllowed = false;
        this.creativePickupBypass = false;
        // Gravity 0.05 is above the senbon's 0.02 and the shuriken's 0.03, so the bomb drops
        // fastest.
        this.gravity = 0.05F;
        this.drag = 0.99F;
        this.knockbackStrength = 0;
        // 6.0 matches KunaiBombItem.rangeBaseDamage.
        setDamage(6.0D);
        func_70105_a(0.45F, 0.45F);
    }

    @Override
    protected void onEntityHit(MovingObjectPosition impact, EntityLivingBase target, boolean dealtDamage) {
        // Explodes whether or not the hit dealt damage.
        explode();
    }

    @Override
    protected void onBlockStick(MovingObjectPosition impact) {
        explode();
    }

    /**
     * The blast is made on the server only; the bomb is gone afterwards either way.
     */
    private void explode() {
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, EXPLOSION_STRENGTH, true);
        }
        // Removal is outside the check, so the bomb goes on both sides.
        this.func_70106_y();
    }
}
