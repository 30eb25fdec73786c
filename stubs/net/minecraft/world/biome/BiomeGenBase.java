// Stand-in for Minecraft's BiomeGenBase: the vanilla biomes the project names, each with its id (the stand-in world has no biome map).
package net.minecraft.world.biome;

public class BiomeGenBase {
    public static final BiomeGenBase field_76771_b = new BiomeGenBase(0);
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1);
    public static final BiomeGenBase field_76769_d = new BiomeGenBase(2);
    public static final BiomeGenBase field_76770_e = new BiomeGenBase(3);
    public static final BiomeGenBase field_76767_f = new BiomeGenBase(4);
    public static final BiomeGenBase field_76768_g = new BiomeGenBase(5);
    public static final BiomeGenBase field_76780_h = new BiomeGenBase(6);
    public static final BiomeGenBase field_76781_i = new BiomeGenBase(7);
    public static final BiomeGenBase field_76778_j = new BiomeGenBase(8);
    public static final BiomeGenBase field_76776_l = new BiomeGenBase(10);
    public static final BiomeGenBase field_76777_m = new BiomeGenBase(11);
    public static final BiomeGenBase field_76774_n = new BiomeGenBase(12);
    public static final BiomeGenBase field_76775_o = new BiomeGenBase(13);
    public static final BiomeGenBase field_76787_r = new BiomeGenBase(16);
    public static final BiomeGenBase field_76786_s = new BiomeGenBase(17);
    public static final BiomeGenBase field_76785_t = new BiomeGenBase(18);
    public static final BiomeGenBase field_76784_u = new BiomeGenBase(19);
    public static final BiomeGenBase field_76783_v = new BiomeGenBase(20);
    public static final BiomeGenBase field_76782_w = new BiomeGenBase(21);
    public static final BiomeGenBase field_76792_x = new BiomeGenBase(22);
    public static final BiomeGenBase field_150574_L = new BiomeGenBase(23);
    public static final BiomeGenBase field_150575_M = new BiomeGenBase(24);
    public static final BiomeGenBase field_150576_N = new BiomeGenBase(25);
    public static final BiomeGenBase field_150577_O = new BiomeGenBase(26);
    public static final BiomeGenBase field_150583_P = new BiomeGenBase(27);
    public static final BiomeGenBase field_150582_Q = new BiomeGenBase(28);
    public static final BiomeGenBase field_150585_R = new BiomeGenBase(29);
    public static final BiomeGenBase field_150584_S = new BiomeGenBase(30);
    public static final BiomeGenBase field_150579_T = new BiomeGenBase(31);
    public static final BiomeGenBase field_150578_U = new BiomeGenBase(32);
    public static final BiomeGenBase field_150581_V = new BiomeGenBase(33);
    public static final BiomeGenBase field_150580_W = new BiomeGenBase(34);
    public static final BiomeGenBase field_150588_X = new BiomeGenBase(35);
    public static final BiomeGenBase field_150587_Y = new BiomeGenBase(36);
    public static final BiomeGenBase field_150589_Z = new BiomeGenBase(37);
    public static final BiomeGenBase field_150607_aa = new BiomeGenBase(38);
    public static final BiomeGenBase field_150608_ab = new BiomeGenBase(39);

    public final int field_76756_M;

    protected BiomeGenBase(int id) {
        this.field_76756_M = id;
    }
}
