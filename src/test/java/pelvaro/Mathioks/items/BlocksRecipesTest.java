/*
 * Checks the mod's blocks, recipes and loot on the test server. Every static Block field of
 * ModBlocks must be registered, and earth-wall dirt must expire. The kunai and token recipes must
 * follow the crafting config, and the kunai scroll must need a full stack and leave the grid
 * empty. A shift-clicked brew stack must fill three bottle slots one each, and chest loot must
 * list Ryo and DNA items. Crafting checks pass through craft, grid and outputs, which match every
 * registered recipe against a 3x3 grid.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Brewing.TileEntityBrewery;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.block.ModBlocks;

/** ModBlocks, jutsu blocks expiring, the crafting recipes and the chest loot. */
public class BlocksRecipesTest extends ItemTestBase {

    @Test
    public void everyBlockTheModReadsIsRegistered() throws Exception {
        // Public fields are read by reflection, and any that are not static or not Block-typed are
        // skipped. Each remaining field must be non-null and known to the block registry.
        for (Field f : ModBlocks.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !Block.class.isAssignableFrom(f.getType())) continue;
            Block block = (Block) f.get(null);
            assertNotNull(f.getName(), block);
            assertNotNull(f.getName(), Block.field_149771_c.func_148750_c(block));
        }
        // Looking up "PelvaRo:jutsuSand" in the registry must give back the very instance in
        // ModBlocks.
        assertTrue(Block.field_149771_c.func_82594_a("PelvaRo:jutsuSand") == ModBlocks.jutsuSand);
    }

    @Test
    public void earthWallRaisesJutsuBlocksThatExpire() {
        EntityPlayerMP p = newPlayer("Builder");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(1000);
        props.setCurrentChakra(1000);
        assertTrue(use(p, new ItemStack(item("earthreleaseearthwall"))).contains("Earth Release: Earth-Style Wall!"));
        // Forty ticks after the cast, at least 9 jutsu dirt blocks must stand within 8 blocks of
        // the player.
        tick(40);
        int wall = jutsuDirtNear(p);
        assertTrue("wall of " + wall, wall >= 9);
        // Jutsu dirt lives 240 ticks after it is placed.
        tick(240);
        assertEquals(0, jutsuDirtNear(p));
    }

    /**
     * Counts jutsu dirt in the 17 by 17 by 17 cube centred on the player's block. x and z are
     * floored and y is cast, which agree at positive heights.
     */
    private static int jutsuDirtNear(EntityPlayerMP p) {
        int n = 0;
        int px = (int) Math.floor(p.field_70165_t), py = (int) p.field_70163_u, pz = (int) Math.floor(p.field_70161_v);
        for (int x = px - 8; x <= px + 8; x++)
            for (int y = py - 8; y <= py + 8; y++)
                for (int z = pz - 8; z <= pz + 8; z++)
                    if (p.field_70170_p.func_147439_a(x, y, z) == ModBlocks.jutsuDirt) n++;
        return n;
    }

    /** The outputs of the recipes on the crafting manager that match the 3x3 grid (row by row, null for empty). */
    private static List<ItemStack> craft(ItemStack... cells) {
        return outputs(grid(cells));
    }

    /**
     * Cells fill slots in order from slot 0, so fewer than nine arguments leave the rest of the
     * grid empty.
     */
    private static InventoryCrafting grid(ItemStack... cells) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < cells.length; i++) grid.func_70299_a(i, cells[i]);
        return grid;
    }

    /**
     * Each recipe that matches adds its own output, so a result list longer than one would mean
     * two recipes claim the same grid.
     */
    private static List<ItemStack> outputs(InventoryCrafting grid) {
        List<ItemStack> out = new ArrayList<ItemStack>();
        for (Object o : CraftingManager.func_77594_a().func_77592_b()) {
            IRecipe r = (IRecipe) o;
            if (r.func_77569_a(grid, player.field_70170_p)) out.add(r.func_77572_b(grid));
        }
        return out;
    }

    private static List<ItemStack> craftKunai() {
        ItemStack iron = new ItemStack(Items.field_151042_j), leather = new ItemStack(Items.field_151116_aA), string = new ItemStack(Items.field_151007_F);
        // Iron goes top right, leather in the centre and string bottom left; the output is 10
        // kunai.
        return craft(null, null, iron, null, leather, null, string, null, null);
    }

    @Test
    public void kunaiRecipeMatchesAndFollowsTheCraftingConfig() {
        List<ItemStack> out = craftKunai();
        assertEquals(1, out.size());
        assertTrue(out.get(0).func_77973_b() == AddedItems.kunai);
        assertEquals(10, out.get(0).field_77994_a);
        ItemStack one = new ItemStack(AddedItems.jpToken, 1, 1);
        // Five tokens of damage value 1 in the top row and left middle must give one token of
        // damage value 5.
        out = craft(one, one, one, one, one, null, null, null, null);
        assertEquals(1, out.size());
        assertEquals(5, out.get(0).func_77960_j());

        // Switching the recipe off reloads the recipes without it, and leaves the others single.
        assertTrue(run("/narutoconfig change craftingconfig akunai false").toString().contains("Config reloaded."));
        try {
            assertEquals(0, craftKunai().size());
            assertEquals(1, craft(one, one, one, one, one, null, null, null, null).size());
        } finally {
            run("/narutoconfig change craftingconfig akunai true");
        }
        assertEquals(1, craftKunai().size());
    }

    @Test
    public void kunaiScrollTakesSixtyFourKunai() {
        // With 63 kunai the grid must match nothing. The same stack object is then set to 64 and
        // the grid matched again, giving one scroll.
        ItemStack kunai = new ItemStack(AddedItems.kunai, 63);
        InventoryCrafting grid = grid(kunai, new ItemStack(Items.field_151055_y), new ItemStack(Items.field_151121_aF));
        assertTrue(outputs(grid).isEmpty());
        kunai.field_77994_a = 64;
        List<ItemStack> out = outputs(grid);
        assertEquals(1, out.size());
        assertTrue(out.get(0).func_77973_b() == AddedItems.scrollKunai);

        // Crafting it as the host does: the crafted event, then one item taken from every slot.
        FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(player, out.get(0), grid));
        // Decrementing every slot by one must leave all nine empty. The sticks and paper go from 1
        // to none, so the crafted event must already have cut the kunai stack from 64 to 1.
        for (int i = 0; i < 9; i++) grid.func_70298_a(i, 1);
        for (int i = 0; i < 9; i++) assertNull(grid.func_70301_a(i));
    }

    @Test
    public void aShiftClickedStackOfBrewPutsOneIntoEachBottleSlot() {
        EntityPlayerMP p = newPlayer("Brewer");
        // The brewery goes 2 blocks along x at the player's feet and is activated to open its
        // container. Sixteen brew are placed in main inventory slot 9.
        int x = (int) Math.floor(p.field_70165_t) + 2, y = (int) p.field_70163_u, z = (int) Math.floor(p.field_70161_v);
        p.field_70170_p.func_147449_b(x, y, z, ModBlocks.brewery);
        ModBlocks.brewery.func_149727_a(p.field_70170_p, x, y, z, p, 1, 0.5F, 1.0F, 0.5F);
        p.field_71071_by.field_70462_a[9] = new ItemStack(AddedItems.unfermented_brew, 16);
        // A shift-click, mode 1, on container slot 5 is the move under test.
        p.field_71070_bA.func_75144_a(5, 0, 1, p);
        TileEntityBrewery brewery = (TileEntityBrewery) p.field_70170_p.func_147438_o(x, y, z);
        for (int i = 0; i < 3; i++) assertEquals(1, brewery.func_70301_a(i).field_77994_a);
        // Each of the first three brewery slots must hold exactly one brew, leaving 16 - 3 = 13
        // carried.
        assertEquals(13, carried(p, AddedItems.unfermented_brew));
    }

    @Test
    public void chestsMayHoldRyoDnaAndMysteries() {
        boolean dna = false, bronze = false;
        for (WeightedRandomChestContent c : ChestGenHooks.getItems("dungeonChest", new Random())) {
            dna |= c.field_76297_b.func_77973_b() == AddedItems.UnidentifiedDNA;
            // Bronze counts only when its entry's field_76296_e is 50; the DNA only needs to
            // appear in the dungeon list.
            bronze |= c.field_76297_b.func_77973_b() == AddedItems.RyoBronze && c.field_76296_e == 50;
        }
        assertTrue(dna && bronze);
        boolean silver = false;
        for (WeightedRandomChestContent c : ChestGenHooks.getItems("villageBlacksmith", new Random())) {
            silver |= c.field_76297_b.func_77973_b() == AddedItems.RyoSilver;
        }
        assertTrue(silver);
    }
}
