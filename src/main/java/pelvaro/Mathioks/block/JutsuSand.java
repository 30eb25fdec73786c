/*
 * A JutsuBlock with second constructor argument 80 that shows the vanilla sand texture on every
 * face, registered once on the client.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

public class JutsuSand extends JutsuBlock {
	public JutsuSand() {
		super(Material.field_151595_p, 80);
		func_149663_c("JutsuSand");
		func_149658_d("minecraft:sand");
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("minecraft:sand");
	}
}
