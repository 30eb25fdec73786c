package pelvaro.Mathioks.FinalUtilities;

import pelvaro.Mathioks.ExtraFunctions.GuiHandler;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A book that holds items; right-clicking it opens its inventory (GuiHandler.GUI_JUTSU_BOOK).
 */
public class ItemJutsuBook extends Item {

	public ItemJutsuBook() {
		// One per stack, so each book keeps its own contents in its own tag.
		this.field_77777_bU = 1;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The server opens the container and tells the client to open the matching screen.
		if (!world.field_72995_K) {
			player.openGui(PelvaRo.modInstance, GuiHandler.GUI_JUTSU_BOOK, world,
					(int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		}
		// The same stack is returned, so opening the book uses nothing up.
		return stack;
	}
}
