// Stand-in for Minecraft's Material: what a block is made of (solid or not, liquid or not).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151575_d = new Material(true, false);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151573_f = new Material(true, false);
    public static final Material field_151586_h = new Material(false, true);
    public static final Material field_151584_j = new Material(true, false);
    public static final Material field_151595_p = new Material(true, false);
    public static final Material field_151588_w = new Material(true, false);

    private final boolean solid;
    private final boolean liquid;

    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean func_76220_a() {
        return this.solid;
    }

    public boolean func_76230_c() {
        return this.solid;
    }

    public boolean func_76224_d() {
        return this.liquid;
    }
}
