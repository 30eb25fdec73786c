// Stand-in for FML's GameRegistry: registers items and blocks (by "<modid>:<name>"), tile entities and recipes with Minecraft's registries.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public enum Type {
        BLOCK, ITEM;
    }

    public static class UniqueIdentifier {
        public final String modId;
        public final String name;

        public UniqueIdentifier(String modId, String name) {
            this.modId = modId;
            this.name = name;
        }

        @Override
        public String toString() {
            return modId + ":" + name;
        }
    }

    public static void registerItem(Item item, String name) {
        String fullName = Loader.activeModId + ":" + name;
        if (Item.field_150901_e.func_82594_a(fullName) != null) {
            throw new IllegalArgumentException("The name " + fullName + " has been registered twice");
        }
        Item.field_150901_e.func_82595_a(fullName, item);
    }

    /** Registers the block, and an item as its item form, under the same name. */
    public static void registerBlock(Block block, String name) {
        String fullName = Loader.activeModId + ":" + name;
        if (Block.field_149771_c.func_82594_a(fullName) != null) {
            throw new IllegalArgumentException("The name " + fullName + " has been registered twice");
        }
        Block.field_149771_c.func_82595_a(fullName, block);
        // A plain Item stands for the block's item form here, while FML registers an ItemBlock
        // bound to the block.
        Item.field_150901_e.func_82595_a(fullName, new Item());
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
        String fullName = Item.field_150901_e.func_148750_c(item);
        if (fullName == null) return null;
        int colon = fullName.indexOf(':');
        return colon < 0 ? new UniqueIdentifier("minecraft", fullName) : new UniqueIdentifier(fullName.substring(0, colon), fullName.substring(colon + 1));
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }
}
