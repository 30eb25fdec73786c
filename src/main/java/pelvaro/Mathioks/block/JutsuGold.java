/*
 * A JutsuBlock sharing its material and second constructor argument, 80, with JutsuIron, showing
 * the vanilla gold block texture on every face.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

public class JutsuGold extends JutsuBlock {
	public JutsuGold() {
		super(Material.field_151573_f, 80);
		func_149663_c("JutsuGold");
		func_149658_d("minecraft:gold_block");
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("minecraft:gold_block");
	}
}
