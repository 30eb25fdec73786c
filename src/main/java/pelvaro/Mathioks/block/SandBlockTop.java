package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

/**
 * The top half of an earth spear: sand material, placed with the spear's owner and damage.
 */
public class SandBlockTop extends JutsuBlock {
	public SandBlockTop() {
		// 80 ticks, 4 seconds, the same as the down half.
		super(Material.field_151595_p, 80);
		func_149663_c("SandBlockTop");
		func_149658_d("tm:sand_spike_top");
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		// The same string as given to func_149658_d in the constructor; change both together.
		this.field_149761_L = iconRegister.func_94245_a("tm:sand_spike_top");
	}
}
