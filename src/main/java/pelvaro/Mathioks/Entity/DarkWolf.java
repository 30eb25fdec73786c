package pelvaro.Mathioks.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;

/**
 * Model of the dark wolf mob, used by its renderer. It has no boxes, so it draws nothing.
 */
@SideOnly(Side.CLIENT)
public class DarkWolf extends ModelBase {
}
