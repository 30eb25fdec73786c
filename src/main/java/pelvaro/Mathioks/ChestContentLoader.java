/*
 * Adds mod items to four vanilla chest loot tables through Forge's chest hooks. Each entry gives
 * the item, its minimum and maximum stack size, and its weight within that table.
 */
package pelvaro.Mathioks;

import net.minecraft.item.ItemStack;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;

public class ChestContentLoader {
    /**
     * Nothing here stops a second call from appending the same entries again, which would raise
     * their share of each table.
     */
    public static void registerChestContents() {
        // Village Blacksmith chest
        ChestGenHooks.getInfo("villageBlacksmith").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoSilver), 1, 3, 5));
        // A weight of 20 against the silver entry's 5 makes bronze four times as likely as silver
        // in this table. The odds against vanilla entries depend on weights not set here.
        ChestGenHooks.getInfo("villageBlacksmith").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoBronze), 1, 10, 20));

        // Dungeon chest
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoSilver), 1, 25, 5));
        // Dungeon silver and bronze use larger stacks than the blacksmith's (up to 25 and 50),
        // with the same weights of 5 and 20.
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoBronze), 1, 50, 20));
        // Weight 1 and a stack of exactly 1 make this and the next entry the rarest and smallest
        // added. The same pair repeats in the desert and stronghold tables.
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.WorldMystery), 1, 1, 1));
        ChestGenHooks.getInfo("dungeonChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.UnidentifiedDNA), 1, 1, 1));
        
        // Pyramid (Desert) chest
        ChestGenHooks.getInfo("pyramidDesertyChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoGold), 1, 10, 1));
        // Silver, bronze and the two rare entries below copy the dungeon values exactly.
        ChestGenHooks.getInfo("pyramidDesertyChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoSilver), 1, 25, 5));
        ChestGenHooks.getInfo("pyramidDesertyChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoBronze), 1, 50, 20));
        ChestGenHooks.getInfo("pyramidDesertyChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.WorldMystery), 1, 1, 1));
        ChestGenHooks.getInfo("pyramidDesertyChest").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.UnidentifiedDNA), 1, 1, 1));
        
        // Stronghold chests
        ChestGenHooks.getInfo("strongholdCorridor").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoSilver), 1, 25, 5));
        // Corridor chests get the same four entries as dungeon chests; RyoGold goes only into the
        // desert table.
        ChestGenHooks.getInfo("strongholdCorridor").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.RyoBronze), 1, 50, 20));
        ChestGenHooks.getInfo("strongholdCorridor").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.WorldMystery), 1, 1, 1));
        ChestGenHooks.getInfo("strongholdCorridor").addItem(new WeightedRandomChestContent(new ItemStack(AddedItems.UnidentifiedDNA), 1, 1, 1));
    }
}
