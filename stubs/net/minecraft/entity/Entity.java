// Stand-in for Minecraft's Entity: position, motion, rotation, bounding box, world, fire, riding, NBT and the update hook.
package net.minecraft.entity;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityID;
    private int entityId = nextEntityID++;
    public double field_70155_l = 1.0D;
    public Entity field_70153_n;
    public Entity field_70154_o;
    public boolean field_98038_p;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public AxisAlignedBB field_70121_D;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70133_I;
    public boolean field_70128_L;
    public float field_70129_M;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70138_W;
    public boolean field_70145_X;
    public Random field_70146_Z = new Random();
    public int field_70173_aa;
    public int field_70172_ad;
    public boolean field_70178_ae;
    public DataWatcher field_70180_af;
    public boolean field_70158_ak;
    public boolean field_70160_al;
    public Entity.EnumEntitySize field_70168_am;
    protected UUID entityUniqueID = UUID.randomUUID();
    private int fire;
    private int air = 300;
    private boolean invisible;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        // Minecraft's constructor also registers a flag byte under watcher id 0 and the air supply
        // under id 1; this stub registers neither, so a subclass can add those ids without the
        // duplicate check in DataWatcher throwing.
        this.field_70180_af = new DataWatcher();
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected void func_70088_a() {}

    public int func_145782_y() { return this.entityId; }

    public UUID func_110124_au() { return this.entityUniqueID; }

    public DataWatcher func_70096_w() { return this.field_70180_af; }

    public NBTTagCompound getEntityData() {
        if (this.customEntityData == null) {
            this.customEntityData = new NBTTagCompound();
        }
        return this.customEntityData;
    }

    public String func_70005_c_() {
        String name = EntityList.func_75621_b(this);
        return name == null ? "generic" : name;
    }

    public void func_70106_y() { this.field_70128_L = true; }

    protected void func_70076_C() { this.func_70106_y(); }

    public boolean func_70089_S() { return !this.field_70128_L; }

    public void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double half = this.field_70130_N / 2.0F;
        double minY = y - this.field_70129_M;
        this.setBounds(x - half, minY, z - half, x + half, minY + this.field_70131_O, z + half);
    }

    private void setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        AxisAlignedBB bb = this.field_70121_D;
        bb.field_72340_a = minX;
        bb.field_72338_b = minY;
        bb.field_72339_c = minZ;
        bb.field_72336_d = maxX;
        bb.field_72337_e = maxY;
        bb.field_72334_f = maxZ;
    }

    public void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments) {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
        this.field_70137_T = this.field_70167_r = this.field_70163_u = y + this.field_70129_M;
        this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.field_70160_al = true;
    }

    public void func_70060_a(float strafe, float forward, float friction) {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F) {
            f = MathHelper.func_76129_c(f);
            if (f < 1.0F) f = 1.0F;
            f = friction / f;
            strafe *= f;
            forward *= f;
            float sin = MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F);
            float cos = MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F);
            this.field_70159_w += strafe * cos - forward * sin;
            this.field_70179_y += forward * cos + strafe * sin;
        }
    }

    public void func_70071_h_() { this.func_70030_z(); }

    public void func_70030_z() {
        if (this.field_70154_o != null && this.field_70154_o.field_70128_L) {
            this.field_70154_o = null;
        }
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
        // Lava is not handled here: Minecraft also sets the entity alight and halves its fall
        // distance while it is in lava, and this update has no portal or splash handling either.
        if (this.func_70090_H()) {
            this.fire = 0;
            this.field_70143_R = 0.0F;
        }
        if (this.fire > 0) {
            if (this.field_70178_ae) {
                this.fire = Math.max(0, this.fire - 4);
            } else {
                if (this.fire % 20 == 0) {
                    this.func_70097_a(DamageSource.field_76370_b, 1.0F);
                }
                --this.fire;
            }
        }
        if (this.field_70163_u < -64.0D) {
            this.func_70076_C();
        }
    }

    /**
     * Unlike Minecraft's move, this one never steps up by the step height, ignores webs and the
     * sneaking edge check, and plays no step sounds; like Minecraft, it clips the motion on y
     * first, then x, then z.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        AxisAlignedBB bb = this.field_70121_D;
        double[] me = {bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f};
        double ox = dx, oy = dy, oz = dz;
        List boxes = this.field_70145_X || this.field_70170_p == null ? Collections.emptyList() : this.field_70170_p.func_72945_a(this, bb.func_72321_a(dx, dy, dz));
        for (Object o : boxes) dy = clip(dy, me, bounds((AxisAlignedBB) o), 1);
        me[1] += dy; me[4] += dy;
        for (Object o : boxes) dx = clip(dx, me, bounds((AxisAlignedBB) o), 0);
        me[0] += dx; me[3] += dx;
        for (Object o : boxes) dz = clip(dz, me, bounds((AxisAlignedBB) o), 2);
        me[2] += dz; me[5] += dz;
        this.setBounds(me[0], me[1], me[2], me[3], me[4], me[5]);
        this.field_70165_t = (me[0] + me[3]) / 2.0D;
        this.field_70163_u = me[1] + this.field_70129_M;
        this.field_70161_v = (me[2] + me[5]) / 2.0D;
        this.field_70123_F = ox != dx || oz != dz;
        this.field_70122_E = oy != dy && oy < 0.0D;
        this.func_70064_a(dy, this.field_70122_E);
        if (ox != dx) this.field_70159_w = 0.0D;
        if (oy != dy) this.field_70181_x = 0.0D;
        if (oz != dz) this.field_70179_y = 0.0D;
        this.func_145775_I();
    }

    private static double[] bounds(AxisAlignedBB b) {
        return new double[] {b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f};
    }

    // Cuts the move d along axis a (0 x, 1 y, 2 z) so the box me stops at the box o.
    private static double clip(double d, double[] me, double[] o, int a) {
        int b = (a + 1) % 3, c = (a + 2) % 3;
        if (o[3 + b] <= me[b] || o[b] >= me[3 + b] || o[3 + c] <= me[c] || o[c] >= me[3 + c]) return d;
        if (d > 0.0D && o[a] >= me[3 + a]) d = Math.min(d, o[a] - me[3 + a]);
        else if (d < 0.0D && o[3 + a] <= me[a]) d = Math.max(d, o[3 + a] - me[a]);
        return d;
    }

    protected void func_70064_a(double dy, boolean onGround) {
        if (onGround) {
            if (this.field_70143_R > 0.0F) {
                this.func_70069_a(this.field_70143_R);
                this.field_70143_R = 0.0F;
            }
        } else if (dy < 0.0D) {
            this.field_70143_R = (float) (this.field_70143_R - dy);
        }
    }

    protected void func_70069_a(float distance) {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70069_a(distance);
        }
    }

    public void func_145775_I() {
        if (this.field_70170_p == null) return;
        AxisAlignedBB bb = this.field_70121_D;
        for (int x = MathHelper.func_76128_c(bb.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(bb.field_72336_d - 0.001D); ++x)
            for (int y = MathHelper.func_76128_c(bb.field_72338_b + 0.001D); y <= MathHelper.func_76128_c(bb.field_72337_e - 0.001D); ++y)
                for (int z = MathHelper.func_76128_c(bb.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(bb.field_72334_f - 0.001D); ++z) {
                    Block block = this.field_70170_p.func_147439_a(x, y, z);
                    if (block != null) block.func_149670_a(this.field_70170_p, x, y, z, this);
                }
    }

    protected void func_145780_a(int x, int y, int z, Block block) {}

    /**
     * Plays nothing; Minecraft passes the sound to the world to play at the entity's position.
     */
    public void func_85030_a(String sound, float volume, float pitch) {}

    /**
     * A fixed full brightness here, where Minecraft reads the world's light level at the entity.
     */
    public float func_70013_c(float partialTicks) { return 1.0F; }

    /**
     * Always full sky and block light (15 each), packed as Minecraft packs them, instead of the
     * world's light at the entity.
     */
    public int func_70070_b(float partialTicks) { return 15 << 20 | 15 << 4; }

    public float func_70053_R() { return this.field_70131_O / 2.0F; }

    public boolean func_70112_a(double distanceSq) {
        double d = this.field_70121_D.func_72320_b() * 64.0D * this.field_70155_l;
        return distanceSq < d * d;
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(this.func_70092_e(x, y, z));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(this.func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        return this.func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public float func_70047_e() { return 0.0F; }

    public Vec3 func_70040_Z() {
        float yaw = this.field_70177_z * (float) Math.PI / 180.0F;
        float pitch = this.field_70125_A * (float) Math.PI / 180.0F;
        float cosPitch = MathHelper.func_76134_b(pitch);
        return Vec3.func_72443_a(-MathHelper.func_76126_a(yaw) * cosPitch, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * cosPitch);
    }

    public void func_70015_d(int seconds) {
        int ticks = seconds * 20;
        if (this.fire < ticks) this.fire = ticks;
    }

    public void func_70066_B() { this.fire = 0; }

    public void func_70050_g(int air) { this.air = air; }

    /**
     * Tests only the block at the centre of the feet and applies no current; Minecraft's tests
     * every block the slightly shrunk bounding box overlaps and pushes the entity along the
     * water's flow.
     */
    public boolean func_70090_H() {
        return this.field_70170_p != null && this.blockMaterialAt(this.field_70165_t, this.field_70121_D.field_72338_b, this.field_70161_v) == Material.field_151586_h;
    }

    /**
     * Rain does not count here; in Minecraft an entity standing in rain is wet as well.
     */
    public boolean func_70026_G() { return this.func_70090_H(); }

    public boolean func_70058_J() {
        return this.field_70170_p != null && this.field_70170_p.func_147439_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70121_D.field_72338_b), MathHelper.func_76128_c(this.field_70161_v)) == Blocks.field_150353_l;
    }

    public boolean func_70055_a(Material material) {
        return this.field_70170_p != null && this.blockMaterialAt(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v) == material;
    }

    private Material blockMaterialAt(double x, double y, double z) {
        Block block = this.field_70170_p.func_147439_a(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
        return block == null ? null : block.func_149688_o();
    }

    public boolean func_70067_L() { return false; }

    // Two entities that touch push each other apart.
    public void func_70108_f(Entity other) {
        if (other.field_70153_n == this || other.field_70154_o == this) return;
        double dx = other.field_70165_t - this.field_70165_t;
        double dz = other.field_70161_v - this.field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            double f = Math.min(1.0D, 1.0D / d) * 0.05D;
            dx = dx / d * f;
            dz = dz / d * f;
            this.func_70024_g(-dx, 0.0D, -dz);
            other.func_70024_g(dx, 0.0D, dz);
        }
    }

    public boolean func_70104_M() { return false; }

    public float func_70111_Y() { return 0.1F; }

    public boolean func_70075_an() { return true; }

    public boolean func_85032_ar() { return false; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70074_a(EntityLivingBase killed) {}

    public void func_70100_b_(EntityPlayer player) {}

    public void func_70103_a(byte id) {}

    protected boolean func_70041_e_() { return true; }

    // Sneaking and sprinting come from a client's keys, which the stand-in has none of.
    public boolean func_70093_af() { return false; }

    public boolean func_70051_ag() { return false; }

    public boolean func_82150_aj() { return this.invisible; }

    public void func_82142_c(boolean invisible) { this.invisible = invisible; }

    public void func_70062_b(int slot, ItemStack stack) {}

    public boolean func_70115_ae() { return this.field_70154_o != null; }

    public void func_70078_a(Entity mount) {
        if (this.field_70154_o != null) {
            Entity old = this.field_70154_o;
            this.field_70154_o = null;
            old.field_70153_n = null;
            if (mount == null) {
                this.func_70012_b(old.field_70165_t, old.field_70121_D.field_72338_b + old.field_70131_O, old.field_70161_v, this.field_70177_z, this.field_70125_A);
            }
        }
        if (mount != null) {
            if (mount.field_70153_n != null) mount.field_70153_n.field_70154_o = null;
            this.field_70154_o = mount;
            mount.field_70153_n = this;
        }
    }

    public void func_70043_V() {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.75D + this.field_70153_n.field_70129_M, this.field_70161_v);
        }
    }

    public EntityItem func_145779_a(Item item, int count) {
        return this.func_70099_a(new ItemStack(item, count, 0), 0.0F);
    }

    public EntityItem func_70099_a(ItemStack stack, float yOffset) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return null;
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + yOffset, this.field_70161_v, stack);
        item.field_145804_b = 10;
        this.dropEntityItem(item);
        return item;
    }

    // Where a dropped item goes; a living entity collecting its death drops keeps them instead.
    protected void dropEntityItem(EntityItem item) {
        this.field_70170_p.func_72838_d(item);
    }

    /**
     * Position, motion and rotation are written under separate keys here, whereas Minecraft stores
     * them as the lists Pos, Motion and Rotation and also writes keys such as Dimension, so saved
     * tags from the two do not match.
     */
    public void func_70109_d(NBTTagCompound tag) {
        tag.func_74780_a("PosX", this.field_70165_t);
        tag.func_74780_a("PosY", this.field_70163_u);
        tag.func_74780_a("PosZ", this.field_70161_v);
        tag.func_74780_a("MotionX", this.field_70159_w);
        tag.func_74780_a("MotionY", this.field_70181_x);
        tag.func_74780_a("MotionZ", this.field_70179_y);
        tag.func_74776_a("Yaw", this.field_70177_z);
        tag.func_74776_a("Pitch", this.field_70125_A);
        tag.func_74776_a("FallDistance", this.field_70143_R);
        tag.func_74777_a("Fire", (short) this.fire);
        tag.func_74777_a("Air", (short) this.air);
        tag.func_74757_a("OnGround", this.field_70122_E);
        tag.func_74772_a("UUIDMost", this.entityUniqueID.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", this.entityUniqueID.getLeastSignificantBits());
        if (this.customEntityData != null) {
            tag.func_74782_a("ForgeData", this.customEntityData);
        }
        this.func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        this.field_70159_w = tag.func_74769_h("MotionX");
        this.field_70181_x = tag.func_74769_h("MotionY");
        this.field_70179_y = tag.func_74769_h("MotionZ");
        this.field_70143_R = tag.func_74760_g("FallDistance");
        this.fire = tag.func_74765_d("Fire");
        this.air = tag.func_74765_d("Air");
        this.field_70122_E = tag.func_74767_n("OnGround");
        if (tag.func_74764_b("UUIDMost")) {
            this.entityUniqueID = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        }
        if (tag.func_74764_b("ForgeData")) {
            this.customEntityData = tag.func_74775_l("ForgeData");
        }
        this.func_70080_a(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"), tag.func_74760_g("Yaw"), tag.func_74760_g("Pitch"));
        this.func_70037_a(tag);
    }

    protected void func_70037_a(NBTTagCompound tag) {}

    protected void func_70014_b(NBTTagCompound tag) {}

    public enum EnumEntitySize {
        SIZE_1,SIZE_2,SIZE_3,SIZE_4,SIZE_5,SIZE_6;
    }
}
