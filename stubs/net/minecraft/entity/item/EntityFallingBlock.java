// Stand-in for Minecraft's EntityFallingBlock: a block that leaves its place, falls with gravity and is set down where it lands.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {
    private Block block;
    private int metadata;
    public int field_145812_b;

    public EntityFallingBlock(World world, double x, double y, double z, Block block, int metadata) {
        super(world);
        this.block = block;
        this.metadata = metadata;
        this.func_70105_a(0.98F, 0.98F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    public boolean func_70067_L() { return !this.field_70128_L; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.block == null) {
            this.func_70106_y();
            return;
        }
        ++this.field_145812_b;
        this.field_70181_x -= 0.04D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        if (this.field_70170_p.field_72995_K) return;
        int x = MathHelper.func_76128_c(this.field_70165_t);
        int y = MathHelper.func_76128_c(this.field_70163_u);
        int z = MathHelper.func_76128_c(this.field_70161_v);
        if (this.field_145812_b == 1) {
            // The block must still be at its place: it is taken from there into this entity.
            if (this.field_70170_p.func_147439_a(x, y, z) != this.block) {
                this.func_70106_y();
                return;
            }
            this.field_70170_p.func_147468_f(x, y, z);
        }
        // On landing, this stub always sets the block down with flag 3, while Minecraft first
        // checks that the spot can take it and otherwise drops it as an item.
        if (this.field_70122_E) {
            this.func_70106_y();
            this.field_70170_p.func_147465_d(x, y, z, this.block, this.metadata, 3);
        } else if (this.field_145812_b > 600) {
            this.func_70106_y();
        }
    }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("TileID", Block.func_149682_b(this.block));
        tag.func_74774_a("Data", (byte) this.metadata);
        tag.func_74774_a("Time", (byte) this.field_145812_b);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        this.block = Block.func_149729_e(tag.func_74762_e("TileID"));
        this.metadata = tag.func_74771_c("Data") & 255;
        this.field_145812_b = tag.func_74771_c("Time") & 255;
    }
}
