package pelvaro.Mathioks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;

/**
 * Drawing helper of the HUD.
 */
@SideOnly(Side.CLIENT)
public class DrawHelper {

    /**
     * Stretches the whole bound texture over the rectangle; the caller binds the texture first.
     */
    public static void drawCustom(int x, int y, int width, int height) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // UV 0 to 1 on both axes maps the whole bound texture onto the rectangle, with UV (0, 0)
        // at the top-left corner (x, y).
        tessellator.func_78374_a((double) x, (double) (y + height), 0.0D, 0.0D, 1.0D);
        tessellator.func_78374_a((double) (x + width), (double) (y + height), 0.0D, 1.0D, 1.0D);
        tessellator.func_78374_a((double) (x + width), (double) y, 0.0D, 1.0D, 0.0D);
        tessellator.func_78374_a((double) x, (double) y, 0.0D, 0.0D, 0.0D);
        tessellator.func_78381_a();
    }
}
