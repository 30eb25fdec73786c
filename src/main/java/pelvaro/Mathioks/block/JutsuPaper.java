/*
 * Paper jutsu block that lasts 600 ticks and registers its paper texture. It also offers a static
 * sweep that removes paper blocks near a point, together with their stored owner and damage
 * entries.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Paper wall block of the paper jutsu; explosions tear every paper block within their radius.
 */
public class JutsuPaper extends JutsuBlock {
	public JutsuPaper() {
		super(Material.field_151575_d, 600);
		func_149663_c("JutsuPaper");
		func_149658_d("tm:paper_block");
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("tm:paper_block");
	}

	/**
	 * Removes the paper blocks whose centres lie within radius of the given point.
	 */
	public static void breakInRadius(World world, double x, double y, double z, float radius) {
		if (world.field_72995_K) return;
		// Bounds the search cube: a radius of 2.3 rounds up to 3, so a 7x7x7 cube around the
		// floored centre is scanned, and the distance test below trims it to a sphere.
		int r = (int) Math.ceil(radius);
		int cx = MathHelper.func_76128_c(x);
		int cy = MathHelper.func_76128_c(y);
		int cz = MathHelper.func_76128_c(z);
		double radiusSq = (double) radius * radius;
		for (int bx = cx - r; bx <= cx + r; bx++) {
			for (int by = cy - r; by <= cy + r; by++) {
				for (int bz = cz - r; bz <= cz + r; bz++) {
					double dx = bx + 0.5 - x, dy = by + 0.5 - y, dz = bz + 0.5 - z;
					if (dx * dx + dy * dy + dz * dz > radiusSq) continue;
					if (world.func_147439_a(bx, by, bz) instanceof JutsuPaper) {
						// Drops the position's owner and damage entries along with the block, so a
						// later block placed there starts without them.
						removeBlockData(bx, by, bz);
						world.func_147468_f(bx, by, bz);
					}
				}
			}
		}
	}
}
