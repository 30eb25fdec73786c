// Stand-in for Minecraft's Blocks: the vanilla blocks the project names, looked up in the block registry by their vanilla names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.BlockTallGrass;

/**
 * Only some vanilla blocks have a field here, while Minecraft's Blocks has one for every vanilla
 * block, so a block not listed here has no constant to use.
 */
public class Blocks {
    public static final Block field_150400_ck = get("acacia_stairs");
    public static final Block field_150350_a = get("air");
    public static final Block field_150467_bQ = get("anvil");
    public static final Block field_150357_h = get("bedrock");
    public static final Block field_150487_bG = get("birch_stairs");
    public static final Block field_150336_V = get("brick_block");
    public static final Block field_150389_bf = get("brick_stairs");
    public static final BlockBush field_150338_P = (BlockBush) get("brown_mushroom");
    public static final Block field_150404_cg = get("carpet");
    public static final Block field_150435_aG = get("clay");
    public static final Block field_150365_q = get("coal_ore");
    public static final Block field_150347_e = get("cobblestone");
    public static final Block field_150463_bK = get("cobblestone_wall");
    public static final Block field_150401_cl = get("dark_oak_stairs");
    public static final Block field_150482_ag = get("diamond_ore");
    public static final Block field_150346_d = get("dirt");
    public static final Block field_150367_z = get("dispenser");
    public static final Block field_150412_bA = get("emerald_ore");
    public static final BlockFire field_150480_ab = (BlockFire) get("fire");
    public static final Block field_150457_bL = get("flower_pot");
    public static final Block field_150460_al = get("furnace");
    public static final Block field_150359_w = get("glass");
    public static final Block field_150410_aZ = get("glass_pane");
    public static final Block field_150352_o = get("gold_ore");
    public static final BlockGrass field_150349_c = (BlockGrass) get("grass");
    public static final Block field_150351_n = get("gravel");
    public static final BlockHopper field_150438_bZ = (BlockHopper) get("hopper");
    public static final Block field_150339_S = get("iron_block");
    public static final Block field_150366_p = get("iron_ore");
    public static final Block field_150481_bH = get("jungle_stairs");
    public static final Block field_150369_x = get("lapis_ore");
    public static final Block field_150353_l = get("lava");
    public static final BlockLeaves field_150362_t = (BlockLeaves) get("leaves");
    public static final Block field_150364_r = get("log");
    public static final Block field_150363_s = get("log2");
    public static final Block field_150341_Y = get("mossy_cobblestone");
    public static final Block field_150424_aL = get("netherrack");
    public static final Block field_150476_ad = get("oak_stairs");
    public static final Block field_150403_cj = get("packed_ice");
    public static final Block field_150344_f = get("planks");
    public static final Block field_150371_ca = get("quartz_block");
    public static final Block field_150449_bY = get("quartz_ore");
    public static final Block field_150370_cb = get("quartz_stairs");
    public static final BlockFlower field_150328_O = (BlockFlower) get("red_flower");
    public static final BlockBush field_150337_Q = (BlockBush) get("red_mushroom");
    public static final Block field_150450_ax = get("redstone_ore");
    public static final BlockSand field_150354_m = (BlockSand) get("sand");
    public static final Block field_150322_A = get("sandstone");
    public static final Block field_150372_bz = get("sandstone_stairs");
    public static final Block field_150345_g = get("sapling");
    public static final Block field_150433_aE = get("snow");
    public static final Block field_150431_aC = get("snow_layer");
    public static final Block field_150425_aM = get("soul_sand");
    public static final Block field_150485_bF = get("spruce_stairs");
    public static final BlockStainedGlassPane field_150397_co = (BlockStainedGlassPane) get("stained_glass_pane");
    public static final Block field_150348_b = get("stone");
    public static final Block field_150390_bg = get("stone_brick_stairs");
    public static final Block field_150456_au = get("stone_pressure_plate");
    public static final BlockSlab field_150333_U = (BlockSlab) get("stone_slab");
    public static final Block field_150417_aV = get("stonebrick");
    public static final BlockTallGrass field_150329_H = (BlockTallGrass) get("tallgrass");
    public static final Block field_150478_aa = get("torch");
    public static final Block field_150355_j = get("water");
    public static final Block field_150325_L = get("wool");
    public static final BlockFlower field_150327_N = (BlockFlower) get("yellow_flower");

    private static Block get(String name) {
        return (Block) Block.field_149771_c.func_82594_a(name);
    }
}
