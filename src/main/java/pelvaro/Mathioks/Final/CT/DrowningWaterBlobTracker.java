/*
 * Attaches to one living target and follows it on the server for up to 80 ticks. Every 5 ticks it
 * fills a sphere of radius 2 around the target's eye position with jutsuWater through
 * JutsuLogic.setBlockWithoutReplacing. It removes itself once the target is null or dead or its
 * lifetime runs out. Only the remaining lifetime is saved, not the target.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class DrowningWaterBlobTracker extends Entity {

    private EntityLivingBase target;
    /**
     * Counts down once per server tick. The first tick takes it to 79, so water is placed at 75,
     * 70 and so on down to 5, fifteen times in all.
     */
    private int              lifetime     = 80;
    private static final int BUBBLE_RADIUS = 2;

    public DrowningWaterBlobTracker(World world) {
        super(world);
        this.func_70105_a(0.1F, 0.1F);
        // Set to pass through blocks, since each tick it is moved straight onto the target's
        // position.
        this.field_70145_X = true;
        this.field_70155_l = 0.0;
    }

    public DrowningWaterBlobTracker(World world, EntityLivingBase target) {
        this(world);
        this.target = target;
        this.func_70107_b(target.field_70165_t, target.field_70163_u, target.field_70161_v);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (this.field_70170_p.field_72995_K) return;

        // A tracker loaded from saved data has no target, so it removes itself on its first server
        // tick.
        if (target == null || target.field_70128_L) {
            this.func_70106_y();
            return;
        }

        lifetime--;
        if (lifetime <= 0) {
            this.func_70106_y();
            return;
        }

        // Snaps to the target's feet position each tick. The water sphere is centred on the eye
        // height instead.
        this.func_70107_b(target.field_70165_t, target.field_70163_u, target.field_70161_v);

        if (lifetime % 5 == 0) {
            placeWaterBubble();
        }
    }

    private void placeWaterBubble() {
        int headX = MathHelper.func_76128_c(target.field_70165_t);
        int headY = MathHelper.func_76128_c(target.field_70163_u + target.func_70047_e());
        int headZ = MathHelper.func_76128_c(target.field_70161_v);

        for (int dx = -BUBBLE_RADIUS; dx <= BUBBLE_RADIUS; dx++) {
            for (int dy = -BUBBLE_RADIUS; dy <= BUBBLE_RADIUS; dy++) {
                for (int dz = -BUBBLE_RADIUS; dz <= BUBBLE_RADIUS; dz++) {
                    // Keeps only offsets whose squared distance is at most 4. That leaves 33 of
                    // the 125 cells in the 5x5x5 block around the head.
                    if (dx * dx + dy * dy + dz * dz <= BUBBLE_RADIUS * BUBBLE_RADIUS) {
                        int bx = headX + dx;
                        int by = headY + dy;
                        int bz = headZ + dz;
                        JutsuLogic.setBlockWithoutReplacing(field_70170_p, bx, by, bz,
                            ModBlocks.jutsuWater, 0, 3);
                    }
                }
            }
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        // Restores only the countdown; the target stays null after loading.
        lifetime = nbt.func_74762_e("Lifetime");
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("Lifetime", lifetime);
    }

    /**
     * Always reports the tracker as invisible.
     */
    public boolean func_82150_aj() {
        return true;
    }
}
