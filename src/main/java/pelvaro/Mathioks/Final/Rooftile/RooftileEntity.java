/*
 * A thrown roof tile projectile that cannot be picked up, spins while flying and tips sideways
 * over its flight. The update method advances the spin, and the client-only getters blend it and
 * the tilt between ticks for rendering. The thrower sets the tilt direction before spawning, and
 * the spawn data carries it to clients, so setTiltDirection must run before the entity is added to
 * the world.
 */
package pelvaro.Mathioks.Final.Rooftile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class RooftileEntity extends EntityThrownNinjaTool {

    /**
     * Spin angle in degrees, which keeps growing while airborne; prevSpin holds the previous
     * tick's value.
     */
    private float spin = 0.0F;
    private float prevSpin = 0.0F;

    // Spin per tick while in flight (~2 full rotations per second).
    private static final float SPIN_PER_TICK = 36.0F;

    // Tilt: the tile tips toward its side over its flight time, reaching
    // 90 degrees after TILT_DURATION_TICKS. The direction is sent with the
    // spawn data so every client renders the same orientation.
    private static final int TILT_DURATION_TICKS = 40;
    private static final float TILT_FINAL_DEG = 90.0F;
    private byte tiltDirection = 0;

    public RooftileEntity(World world) {
        super(world);
        configure();
    }

    public RooftileEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
        configure();
    }

    /**
     * Both constructors call this, so an instance built from the world alone gets the same physics
     * as a thrown one; the spawning code replaces the base damage set here.
     */
    private void configure() {
        pickupAllowed = false;
        gravity = 0.036F;
        drag = 0.995F;
        stuckLifeTicks = 60;
        knockbackStrength = 1;
        setDamage(3.0D);
        // Hitbox: 0.5 wide x 0.15 tall.
        func_70105_a(0.5F, 0.15F);
    }

    @Override
    public void func_70071_h_() {
        // Saving the old value before changing it gives getSpinAngle two consecutive ticks to
        // blend between.
        prevSpin = spin;
        if (!inGround) {
            spin += SPIN_PER_TICK;
        }
        super.func_70071_h_();
    }

    @Override
    protected void onBlockStick(MovingObjectPosition impact) {
        super.onBlockStick(impact);
        // The tile doesn't linger after landing.
        if (!field_70170_p.field_72995_K) {
            func_70106_y();
        }
    }

    @SideOnly(Side.CLIENT)
    public float getSpinAngle(float partialTicks) {
        // Example: prevSpin 36, spin 72 and partialTicks 0.5 give 54 degrees.
        return prevSpin + (spin - prevSpin) * partialTicks;
    }

    public void setTiltDirection(int dir) {
        // Any value is reduced to its sign, so 5 becomes 1 and 0 keeps the tile flat.
        this.tiltDirection = (byte)(dir < 0 ? -1 : (dir > 0 ? 1 : 0));
    }

    @SideOnly(Side.CLIENT)
    public float getTiltAngle(float partialTicks) {
        if (tiltDirection == 0) return 0.0F;
        // Example: 20 ticks in air at partialTicks 0.5 gives t = 0.5125 and about 46.1 degrees;
        // from 40 ticks on it stays at 90. Once landed, partialTicks is left out so the angle
        // holds still.
        float t = (ticksInAir + (inGround ? 0.0F : partialTicks)) / (float) TILT_DURATION_TICKS;
        if (t > 1.0F) t = 1.0F;
        return TILT_FINAL_DEG * t * tiltDirection;
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        super.writeSpawnData(buffer);
        // Written after the base data and read back in the same order below, otherwise the byte
        // would be misread.
        buffer.writeByte(tiltDirection);
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        super.readSpawnData(buffer);
        tiltDirection = buffer.readByte();
    }

    @Override
    public ItemStack getPickupItem() {
        return null;
    }

    @Override
    public ToolType getToolType() {
        return ToolType.GENERIC;
    }
}
