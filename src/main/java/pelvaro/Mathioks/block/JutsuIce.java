/*
 * A JutsuBlock with second constructor argument 200 that shows the vanilla packed ice texture on
 * every face, registered once on the client.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

public class JutsuIce extends JutsuBlock {
	public JutsuIce() {
		super(Material.field_151588_w, 200);
		func_149663_c("JutsuIce");
		func_149658_d("minecraft:ice_packed");
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("minecraft:ice_packed");
	}
}
