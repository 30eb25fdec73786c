/*
 * A JutsuBlock of wood material with second constructor argument 1000 that looks like an oak log,
 * registering the oak side and top textures on the client.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class JutsuWood extends JutsuBlock {

    @SideOnly(Side.CLIENT)
    private IIcon topIcon;

    public JutsuWood() {
        super(Material.field_151575_d, 1000);
        func_149663_c("JutsuWood");
        func_149672_a(field_149766_f);
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a("minecraft:log_oak");
        topIcon = iconRegister.func_94245_a("minecraft:log_oak_top");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Bottom and top faces show the log end texture and the four horizontal sides the bark,
        // with metadata ignored.
        return (side == 0 || side == 1) ? topIcon : field_149761_L;
    }
}
