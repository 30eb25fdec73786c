/*
 * A JutsuBlock with second constructor argument 240 that shows the vanilla stone texture on every
 * face, registered once on the client.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

public class JutsuStone extends JutsuBlock {
	public JutsuStone() {
		super(Material.field_151576_e, 240);
		func_149663_c("JutsuStone");
		func_149658_d("minecraft:stone");
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("minecraft:stone");
	}
}
