/*
 * Implements FML's IGuiHandler by turning an integer id into a server-side container or a
 * client-side screen. The brewery id reads the block entity at the given coordinates, while the
 * jutsu book id ignores the coordinates and wraps the stack in the player's hand. The server
 * builds only containers and the client builds the matching screens, so ids 1 and 6 give a
 * container and screen pair, while ids 2 and 3 open client screens with no server container.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.IGuiHandler;

import pelvaro.Mathioks.Brewing.ContainerBrewery;
import pelvaro.Mathioks.Brewing.GuiBrewery;
import pelvaro.Mathioks.Brewing.TileEntityBrewery;
import pelvaro.Mathioks.FinalUtilities.ContainerItem;
import pelvaro.Mathioks.FinalUtilities.GuiItemInventory;
import pelvaro.Mathioks.FinalUtilities.ItemJutsuBook;
import pelvaro.Mathioks.FinalUtilities.JutsuBook;
import pelvaro.Mathioks.Gui.DevGui;
import pelvaro.Mathioks.Gui.NinjaInfoGui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GuiHandler implements IGuiHandler {

    /**
     * Ids 4 and 5 have no branch in either method, so opening them returns null on both the server
     * and the client.
     */
    public static final int GUI_BREWERY = 1;
    public static final int GUI_NINJA_INFO = 2;
    public static final int GUI_DEV = 3;
    public static final int GUI_WARNING = 4;
    public static final int GUI_MODE = 5;
    public static final int GUI_JUTSU_BOOK = 6;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == GUI_BREWERY) {
            TileEntity te = world.func_147438_o(x, y, z);
            // The instanceof test also fails for a null block entity, so an empty or different
            // block falls through and returns null.
            if (te instanceof TileEntityBrewery) {
                return new ContainerBrewery(player.field_71071_by, (TileEntityBrewery) te);
            }
        }
        else if (id == GUI_JUTSU_BOOK) {
            // The held stack, not x, y or z, decides this case; an empty hand or any other item
            // yields null.
            ItemStack heldItem = player.func_70694_bm();
            if (heldItem != null && heldItem.func_77973_b() instanceof ItemJutsuBook) {
                JutsuBook jutsuBook = new JutsuBook(heldItem);
                return new ContainerItem(player, player.field_71071_by, jutsuBook);
            }
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == GUI_BREWERY) {
            TileEntity te = world.func_147438_o(x, y, z);
            if (te instanceof TileEntityBrewery) {
                return new GuiBrewery(player.field_71071_by, (TileEntityBrewery) te);
            }
        }
        else if (id == GUI_NINJA_INFO) {
            // This id and the dev id have no server branch, so getServerGuiElement returns null
            // for them.
            return new NinjaInfoGui();
        }
        else if (id == GUI_DEV) {
            return new DevGui();
        }
        else if (id == GUI_JUTSU_BOOK) {
            ItemStack heldItem = player.func_70694_bm();
            if (heldItem != null && heldItem.func_77973_b() instanceof ItemJutsuBook) {
                JutsuBook jutsuBook = new JutsuBook(heldItem);
                // The client builds its own ContainerItem from the same held stack and passes it
                // to the screen.
                ContainerItem container = new ContainerItem(player, player.field_71071_by, jutsuBook);
                return new GuiItemInventory(container);
            }
        }
        // Any unmatched id, or a brewery or book check that fails, ends here and returns null.
        return null;
    }
}
