package pelvaro.Mathioks.DNA;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.Item;

/**
 * Draws the failed DNA jutsu as the flat icon of the item it is given, like a thrown snowball.
 */
@SideOnly(Side.CLIENT)
public class RenderFailedDNAJutsu extends RenderSnowball {

    public RenderFailedDNAJutsu(Item item) {
        // The item given here fixes the icon for every entity this renderer draws.
        super(item);
    }
}
