/*
 * A JutsuBlock with second constructor argument 1000 and its own sound setting, using the
 * tm:leaves texture. It keeps separate icon fields for top and side faces.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class JutsuLeaves extends JutsuBlock {

    @SideOnly(Side.CLIENT)
    private IIcon topIcon;

    public JutsuLeaves() {
        super(Material.field_151584_j, 1000);
        func_149663_c("JutsuLeaves");
        func_149672_a(field_149779_h);
        func_149658_d("tm:leaves");
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a("tm:leaves");
        topIcon = iconRegister.func_94245_a("tm:leaves");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Both icons are registered from the same texture, so despite the split every face looks
        // alike.
        return (side == 0 || side == 1) ? topIcon : field_149761_L;
    }
}
