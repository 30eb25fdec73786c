// Stand-in for Minecraft's Block: the block registry (names and ids), material, bounds and the hooks blocks override; hardness, names and sounds are taken but nothing here reads them.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class Block {
    /** Every block by "domain:name" and by numeric id. */
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final Block.SoundType field_149766_f = new Block.SoundType();
    public static final Block.SoundType field_149779_h = new Block.SoundType();

    private final Material blockMaterial;
    public float field_149765_K = 0.6F;
    public IIcon field_149761_L;
    private double minX, minY, minZ, maxX = 1.0D, maxY = 1.0D, maxZ = 1.0D;

    static {
        registerBlocks();
    }

    protected Block(Material material) {
        this.blockMaterial = material;
    }

    public static int func_149682_b(Block block) {
        return field_149771_c.func_148757_b(block);
    }

    public static Block func_149729_e(int id) {
        Block block = (Block) field_149771_c.func_148754_a(id);
        return block == null ? (Block) field_149771_c.func_148754_a(0) : block;
    }

    public Material func_149688_o() {
        return this.blockMaterial;
    }

    /**
     * These setters return the block without storing the name, texture, hardness, resistance,
     * sound or tick flag, unlike Minecraft, which keeps each of them on the block.
     */
    public Block func_149663_c(String name) {
        return this;
    }

    public Block func_149658_d(String texture) {
        return this;
    }

    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149752_b(float resistance) {
        return this;
    }

    public Block func_149672_a(Block.SoundType sound) {
        return this;
    }

    public Block func_149675_a(boolean tickRandomly) {
        return this;
    }

    /**
     * Harvest tool and level are dropped here, while Forge records them for the block's metadata
     * values.
     */
    public void setHarvestLevel(String toolClass, int level) {}

    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        return this.blockMaterial == Material.field_151579_a;
    }

    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z) {}

    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    /** The block's box at that spot, or null when its material doesn't stop movement. */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // Minecraft's base block gives this box for every material and leaves non-colliding blocks
        // to override it, while this stub decides by material.
        if (!this.blockMaterial.func_76230_c()) return null;
        return AxisAlignedBB.func_72330_a(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        AxisAlignedBB box = this.func_149668_a(world, x, y, z);
        if (box != null && mask.func_72326_a(box)) list.add(box);
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }

    public boolean func_149721_r() {
        return this.blockMaterial.func_76220_a() && this.func_149686_d();
    }

    public int func_149645_b() {
        return 0;
    }

    /**
     * Registers no icon, so field_149761_L stays null unless it is set directly, while Minecraft's
     * version registers the icon named by the texture.
     */
    public void func_149651_a(IIconRegister register) {}

    public IIcon func_149691_a(int side, int meta) {
        return this.field_149761_L;
    }

    public Item func_149650_a(int meta, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random rand) {
        return 1;
    }

    /**
     * Drops nothing here, unlike Minecraft, which spawns the block's dropped items in the world.
     */
    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {}

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {}

    /** onBlockAdded: called when the block is placed in a world. */
    public void func_149726_b(World world, int x, int y, int z) {}

    public void func_149664_b(World world, int x, int y, int z, int meta) {}

    public void func_149723_a(World world, int x, int y, int z, Explosion explosion) {}

    /** updateTick: called for an update scheduled with World.func_147464_a. */
    public void func_149674_a(World world, int x, int y, int z, Random rand) {}

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** The vanilla blocks the project names, under their vanilla names and ids. */
    private static void registerBlocks() {
        // These materials are new local objects rather than Minecraft's shared Material constants,
        // so comparing them by identity with any Material field never matches.
        Material ground = new Material(true, false), plants = new Material(false, false), lava = new Material(false, true);
        Material glass = new Material(true, false), cloth = new Material(true, false), fire = new Material(false, false);
        Material snowLayer = new Material(false, false), circuits = new Material(false, false);
        add(0, "air", new Block(Material.field_151579_a));
        add(1, "stone", new Block(Material.field_151576_e));
        add(2, "grass", new BlockGrass(ground));
        add(3, "dirt", new Block(ground));
        add(4, "cobblestone", new Block(Material.field_151576_e));
        add(5, "planks", new Block(Material.field_151575_d));
        add(6, "sapling", new BlockBush(plants));
        add(7, "bedrock", new Block(Material.field_151576_e));
        add(9, "water", new Block(Material.field_151586_h));
        add(11, "lava", new Block(lava));
        add(12, "sand", new BlockSand(Material.field_151595_p));
        add(13, "gravel", new Block(Material.field_151595_p));
        add(14, "gold_ore", new Block(Material.field_151576_e));
        add(15, "iron_ore", new Block(Material.field_151576_e));
        add(16, "coal_ore", new Block(Material.field_151576_e));
        add(17, "log", new Block(Material.field_151575_d));
        add(18, "leaves", new BlockLeaves(Material.field_151584_j));
        add(20, "glass", new Block(glass));
        add(21, "lapis_ore", new Block(Material.field_151576_e));
        add(23, "dispenser", new Block(Material.field_151576_e));
        add(24, "sandstone", new Block(Material.field_151576_e));
        add(31, "tallgrass", new BlockTallGrass(plants));
        add(35, "wool", new BlockColored(cloth));
        add(37, "yellow_flower", new BlockFlower(plants));
        add(38, "red_flower", new BlockFlower(plants));
        add(39, "brown_mushroom", new BlockBush(plants));
        add(40, "red_mushroom", new BlockBush(plants));
        add(42, "iron_block", new Block(Material.field_151573_f));
        add(44, "stone_slab", new BlockSlab(Material.field_151576_e));
        add(45, "brick_block", new Block(Material.field_151576_e));
        add(48, "mossy_cobblestone", new Block(Material.field_151576_e));
        add(50, "torch", new Block(circuits));
        add(51, "fire", new BlockFire(fire));
        add(53, "oak_stairs", new Block(Material.field_151575_d));
        add(56, "diamond_ore", new Block(Material.field_151576_e));
        add(61, "furnace", new Block(Material.field_151576_e));
        add(70, "stone_pressure_plate", new Block(Material.field_151576_e));
        add(73, "redstone_ore", new Block(Material.field_151576_e));
        add(78, "snow_layer", new Block(snowLayer));
        add(79, "ice", new Block(Material.field_151588_w));
        add(80, "snow", new Block(ground));
        add(82, "clay", new Block(ground));
        add(87, "netherrack", new Block(Material.field_151576_e));
        add(88, "soul_sand", new Block(Material.field_151595_p));
        add(98, "stonebrick", new Block(Material.field_151576_e));
        add(102, "glass_pane", new Block(glass));
        add(108, "brick_stairs", new Block(Material.field_151576_e));
        add(109, "stone_brick_stairs", new Block(Material.field_151576_e));
        add(128, "sandstone_stairs", new Block(Material.field_151576_e));
        add(129, "emerald_ore", new Block(Material.field_151576_e));
        add(134, "spruce_stairs", new Block(Material.field_151575_d));
        add(135, "birch_stairs", new Block(Material.field_151575_d));
        add(136, "jungle_stairs", new Block(Material.field_151575_d));
        add(139, "cobblestone_wall", new Block(Material.field_151576_e));
        add(140, "flower_pot", new Block(circuits));
        add(145, "anvil", new Block(Material.field_151573_f));
        add(153, "quartz_ore", new Block(Material.field_151576_e));
        add(154, "hopper", new BlockHopper(Material.field_151573_f));
        add(155, "quartz_block", new Block(Material.field_151576_e));
        add(156, "quartz_stairs", new Block(Material.field_151576_e));
        add(160, "stained_glass_pane", new BlockStainedGlassPane(glass));
        add(162, "log2", new Block(Material.field_151575_d));
        add(163, "acacia_stairs", new Block(Material.field_151575_d));
        add(164, "dark_oak_stairs", new Block(Material.field_151575_d));
        add(171, "carpet", new Block(cloth));
        add(174, "packed_ice", new Block(Material.field_151588_w));
    }

    private static void add(int id, String name, Block block) {
        field_149771_c.func_148756_a(id, name, block);
    }

    /** A block's step sound (nothing is played here). */
    public static class SoundType {
    }
}
