/*
 * Adds the mod's crafting recipes to the crafting manager's shared recipe list according to config
 * flags, and can undo and redo that work. registerRecipes does one-time sorter setup, clears the
 * scroll registry, snapshots the recipe list, runs registerAll, then records each recipe that
 * newly appeared in REGISTERED. registerAll gates every recipe on a CraftingConfig flag and, for
 * some katanas, moves one vanilla sword recipe out of the list into SUPPRESSED through
 * suppressVanillaSwordRecipe. Scroll recipes go through registerScroll, which also feeds
 * ScrollRecipeRegistry. reloadRecipes uses the two static lists to strip this loader's recipes,
 * restore the suppressed ones and register again, so the config flags are read afresh.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pelvaro.Mathioks.Config.CraftingConfig;
import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.DNA.DNACombinationRecipe;
import pelvaro.Mathioks.item.tool.scroll.ScrollRecipeRegistry;
import pelvaro.Mathioks.item.tool.scroll.ScrollShapelessRecipe;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.RecipeSorter;

public class RecipeLoader {
    // Recipes added by this loader, so a reload can remove them again
    private static final List<IRecipe> REGISTERED = new ArrayList<IRecipe>();
    // Vanilla recipes taken out of the list, restored on reload
    private static final List<IRecipe> SUPPRESSED = new ArrayList<IRecipe>();
    /**
     * Guards the sorter and OwnerBoundCraftingBlockRecipe registration so it runs only on the
     * first registerRecipes call; it is never reset, so reloads skip that block.
     */
    private static boolean sortersRegistered = false;

    /**
     * Entry point for both first load and reload. It relies on registerAll only appending to the
     * recipe list (or removing vanilla entries), because anything present afterwards but absent
     * from the snapshot is claimed as this loader's own.
     */
    public static void registerRecipes() {
        // The two sorter entries place the custom recipe classes after vanilla shapeless recipes;
        // they are keyed by class, so registering once covers every instance added on later
        // reloads.
        if (!sortersRegistered) {
            RecipeSorter.register("pelvaro:dna_combination", DNACombinationRecipe.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");
            RecipeSorter.register("pelvaro:scroll_shapeless", ScrollShapelessRecipe.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");
            OwnerBoundCraftingBlockRecipe.register();
            sortersRegistered = true;
        }
        // registerScroll adds every enabled scroll recipe to this registry again, so it is emptied
        // first; without this a reload would leave each scroll recipe listed twice.
        ScrollRecipeRegistry.clear();
        // The same live list object is read again after registerAll, so the recipes GameRegistry
        // appends are visible through it.
        List<IRecipe> recipeList = CraftingManager.func_77594_a().func_77592_b();
        // Snapshot the list so the newly added recipes can be told apart afterwards
        Set<IRecipe> before = new HashSet<IRecipe>(recipeList);
        // Any vanilla sword recipes removed in here are gone from the list before the diff below,
        // so they land only in SUPPRESSED and never in REGISTERED.
        registerAll();
        // Example: if the list held 300 recipes and registerAll appended 40 and removed 1, the
        // loop sees 339 entries and adds exactly the 40 new ones. The set lookup relies on IRecipe
        // equality, which for these classes is whatever their equals and hashCode give.
        for (IRecipe r : recipeList) {
            if (!before.contains(r)) REGISTERED.add(r);
        }
    }

    /**
     * Order matters: this loader's recipes are removed before the suppressed vanilla ones return,
     * and both lists are emptied before registerRecipes, so the new pass records only its own
     * additions. Restored vanilla recipes are appended at the end of the list, not at their old
     * positions.
     */
    public static void reloadRecipes() {
        List<IRecipe> recipeList = CraftingManager.func_77594_a().func_77592_b();
        // removeAll matches by equals, so it takes out every entry equal to a recorded recipe.
        recipeList.removeAll(REGISTERED);
        // Putting vanilla sword recipes back before registering lets suppressVanillaSwordRecipe
        // find and remove them again if suppression is still enabled, and leaves them in place if
        // it has been turned off.
        recipeList.addAll(SUPPRESSED);
        REGISTERED.clear();
        SUPPRESSED.clear();
        registerRecipes();
    }

    /**
     * Removes only the first recipe whose output is the given item and returns at once; a second
     * recipe for the same sword would stay. If none matches, nothing changes and SUPPRESSED is
     * untouched.
     */
    private static void suppressVanillaSwordRecipe(Item sword) {
        List<IRecipe> recipeList = CraftingManager.func_77594_a().func_77592_b();
        // An explicit iterator is needed so the entry can be removed during the scan; removing
        // through the list itself inside a for-each would throw ConcurrentModificationException.
        Iterator<IRecipe> it = recipeList.iterator();
        while (it.hasNext()) {
            IRecipe r = it.next();
            net.minecraft.item.ItemStack out = r.func_77571_b();
            // Some recipes report no fixed output stack, so a null output is skipped rather than
            // dereferenced.
            if (out != null && out.func_77973_b() == sword) {
                // The removed recipe is kept so reloadRecipes can put it back.
                SUPPRESSED.add(r);
                it.remove();
                return;
            }
        }
    }

    /**
     * Every recipe here sits behind its own CraftingConfig flag, and the flags are read on each
     * call, so a reload picks up changed values. ItemStack arguments are item, stack size and
     * metadata where three are given.
     */
    private static void registerAll() {
        // Both flags must be true; the DNA config alone cannot enable the recipe when the crafting
        // config switch is off.
        if (CraftingConfig.dnaCombination && DNAConfig.enableDNACombinationRecipe) {
            GameRegistry.addRecipe(new DNACombinationRecipe());
            System.out.println("[Naruto Destination] DNA Combination Recipe registered (requires " + DNAConfig.dnaCombinationRequiredAmount + " DNA items)");
        } else {
            System.out.println("[Naruto Destination] DNA Combination Recipe disabled in config");
        }

        // Token chain uses metadata as the tier: five of tier 1 make one of tier 5, two of tier 5
        // make tier 10, five of tier 10 make tier 50. The reverse recipes give back the same
        // counts, for example one tier 10 yields two tier 5, so a forward and reverse trip returns
        // what went in.
        if (CraftingConfig.jpToken5) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.jpToken, 1, 5), new ItemStack(AddedItems.jpToken, 1, 1), new ItemStack(AddedItems.jpToken, 1, 1), new ItemStack(AddedItems.jpToken, 1, 1), new ItemStack(AddedItems.jpToken, 1, 1), new ItemStack(AddedItems.jpToken, 1, 1));
        if (CraftingConfig.jpToken10) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.jpToken, 1, 10), new ItemStack(AddedItems.jpToken, 1, 5), new ItemStack(AddedItems.jpToken, 1, 5));
        if (CraftingConfig.jpToken50) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.jpToken, 1, 50), new ItemStack(AddedItems.jpToken, 1, 10), new ItemStack(AddedItems.jpToken, 1, 10), new ItemStack(AddedItems.jpToken, 1, 10), new ItemStack(AddedItems.jpToken, 1, 10), new ItemStack(AddedItems.jpToken, 1, 10));
        if (CraftingConfig.jpToken5Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.jpToken, 5, 1), new ItemStack(AddedItems.jpToken, 1, 5));
        if (CraftingConfig.jpToken10Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.jpToken, 2, 5), new ItemStack(AddedItems.jpToken, 1, 10));
        if (CraftingConfig.jpToken50Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.jpToken, 5, 10), new ItemStack(AddedItems.jpToken, 1, 50));
        // Same five-two-five ladder and reverses as the jpToken block, applied to xpToken.
        if (CraftingConfig.xpToken5) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.xpToken, 1, 5), new ItemStack(AddedItems.xpToken, 1, 1), new ItemStack(AddedItems.xpToken, 1, 1), new ItemStack(AddedItems.xpToken, 1, 1), new ItemStack(AddedItems.xpToken, 1, 1), new ItemStack(AddedItems.xpToken, 1, 1));
        if (CraftingConfig.xpToken10) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.xpToken, 1, 10), new ItemStack(AddedItems.xpToken, 1, 5), new ItemStack(AddedItems.xpToken, 1, 5));
        if (CraftingConfig.xpToken50) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.xpToken, 1, 50), new ItemStack(AddedItems.xpToken, 1, 10), new ItemStack(AddedItems.xpToken, 1, 10), new ItemStack(AddedItems.xpToken, 1, 10), new ItemStack(AddedItems.xpToken, 1, 10), new ItemStack(AddedItems.xpToken, 1, 10));
        if (CraftingConfig.xpToken5Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.xpToken, 5, 1), new ItemStack(AddedItems.xpToken, 1, 5));
        if (CraftingConfig.xpToken10Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.xpToken, 2, 5), new ItemStack(AddedItems.xpToken, 1, 10));
        if (CraftingConfig.xpToken50Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.xpToken, 5, 10), new ItemStack(AddedItems.xpToken, 1, 50));
        // Same ladder and reverses again for spToken.
        if (CraftingConfig.spToken5) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.spToken, 1, 5), new ItemStack(AddedItems.spToken, 1, 1), new ItemStack(AddedItems.spToken, 1, 1), new ItemStack(AddedItems.spToken, 1, 1), new ItemStack(AddedItems.spToken, 1, 1), new ItemStack(AddedItems.spToken, 1, 1));
        if (CraftingConfig.spToken10) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.spToken, 1, 10), new ItemStack(AddedItems.spToken, 1, 5), new ItemStack(AddedItems.spToken, 1, 5));
        if (CraftingConfig.spToken50) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.spToken, 1, 50), new ItemStack(AddedItems.spToken, 1, 10), new ItemStack(AddedItems.spToken, 1, 10), new ItemStack(AddedItems.spToken, 1, 10), new ItemStack(AddedItems.spToken, 1, 10), new ItemStack(AddedItems.spToken, 1, 10));
        if (CraftingConfig.spToken5Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.spToken, 5, 1), new ItemStack(AddedItems.spToken, 1, 5));
        if (CraftingConfig.spToken10Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.spToken, 2, 5), new ItemStack(AddedItems.spToken, 1, 10));
        if (CraftingConfig.spToken50Reverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.spToken, 5, 10), new ItemStack(AddedItems.spToken, 1, 50));

        // Ryo tiers run Bronze, Silver, Gold, Diamond, Emerald; each forward recipe takes nine of
        // one tier, filling the grid, for one of the next.
        if (CraftingConfig.ryoSilver) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1), new ItemStack(AddedItems.RyoBronze, 1));
        if (CraftingConfig.ryoGold) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1), new ItemStack(AddedItems.RyoSilver, 1));
        if (CraftingConfig.ryoDiamond) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1), new ItemStack(AddedItems.RyoGold, 1));
        if (CraftingConfig.ryoEmerald) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoEmerald, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1), new ItemStack(AddedItems.RyoDiamond, 1));
        // Each reverse recipe turns one coin back into nine of the tier below, so the forward and
        // reverse recipes exchange in equal value.
        if (CraftingConfig.ryoSilverReverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoBronze, 9), new ItemStack(AddedItems.RyoSilver, 1));
        if (CraftingConfig.ryoGoldReverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoSilver, 9), new ItemStack(AddedItems.RyoGold, 1));
        if (CraftingConfig.ryoDiamondReverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoGold, 9), new ItemStack(AddedItems.RyoDiamond, 1));
        if (CraftingConfig.ryoEmeraldReverse) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.RyoDiamond, 9), new ItemStack(AddedItems.RyoEmerald, 1));

        // The ingredient here is selected by a metadata value, so only stacks with that exact
        // damage value match.
        if (CraftingConfig.brewerySummonJutsu) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.brewerySummonJutsu), new ItemStack(Items.field_151068_bn, 1, 8196));
        // The two yeast recipes differ only in the block ingredient, each giving two yeast; either
        // can be disabled separately.
        if (CraftingConfig.yeastFromRedMushroom) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.yeast, 2), new ItemStack(Items.field_151102_aT), new ItemStack(Item.func_150898_a(net.minecraft.init.Blocks.field_150337_Q)));
        if (CraftingConfig.yeastFromBrownMushroom) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.yeast, 2), new ItemStack(Items.field_151102_aT), new ItemStack(Item.func_150898_a(net.minecraft.init.Blocks.field_150338_P)));
        if (CraftingConfig.unfermentedBrew) GameRegistry.addShapelessRecipe(new ItemStack(AddedItems.unfermented_brew, 1), new ItemStack(Items.field_151068_bn, 1, 0), new ItemStack(Items.field_151015_O));

        // Each Easter recipe needs a full 3x3 grid of nine identical items for one result.
        if (CraftingConfig.easterSummon) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterSummon, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterToken);
        if (CraftingConfig.easterEggBlue) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterEggBlue, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterCrackedEasterEggBlue);
        if (CraftingConfig.easterEggGreen) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterEggGreen, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterCrackedEasterEggGreen);
        if (CraftingConfig.easterEggOrange) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterEggOrange, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterCrackedEasterEggOrange);
        if (CraftingConfig.easterEggPurple) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterEggPurple, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterCrackedEasterEggPurple);
        if (CraftingConfig.easterEggRed) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterEggRed, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterCrackedEasterEggRed);
        if (CraftingConfig.easterEggYellow) GameRegistry.addRecipe(new ItemStack(AddedItems.EasterEggYellow, 1), "BBB", "BBB", "BBB", 'B', AddedItems.EasterCrackedEasterEggYellow);
        // Blank rows still count toward the pattern's three-row size.
        if (CraftingConfig.halfLiterOfBeer) GameRegistry.addRecipe(new ItemStack(AddedItems.itemHalfAliterOfBeer, 1), "   ", " BB", "   ", 'B', AddedItems.itemBeer);

        // Yields four items from one craft; the pattern letters map to the characters given after
        // the rows.
        if (CraftingConfig.chakraRestoreItem) GameRegistry.addRecipe(new ItemStack(AddedItems.ChakraRestoreItem, 4), " R ", "IBI", " R ", 'I', net.minecraft.init.Items.field_151042_j, 'B', Items.field_151121_aF, 'R', Items.field_151137_ax);
        if (CraftingConfig.kunai) GameRegistry.addRecipe(new ItemStack(AddedItems.kunai, 10), "  I", " L ", "S  ", 'I', net.minecraft.init.Items.field_151042_j, 'S', Items.field_151007_F, 'L', Items.field_151116_aA);
        if (CraftingConfig.shurikenFuma) GameRegistry.addRecipe(new ItemStack(AddedItems.ShurikenItem, 10), " I ", "III", " I ", 'I', net.minecraft.init.Items.field_151042_j);
        if (CraftingConfig.shurikenSmall) GameRegistry.addRecipe(new ItemStack(AddedItems.ShurikenSmallItem, 50), " I ", "I I", " I ", 'I', net.minecraft.init.Items.field_151042_j);
        if (CraftingConfig.senbon) GameRegistry.addRecipe(new ItemStack(AddedItems.SenbonItem, 20), "   ", " I ", "I  ", 'I', net.minecraft.init.Items.field_151042_j);
        if (CraftingConfig.paperBomb) GameRegistry.addRecipe(new ItemStack(AddedItems.PaperBombItem, 10), " P ", "PGP", "SPI", 'P', net.minecraft.init.Items.field_151121_aF, 'G', Items.field_151016_H, 'I', Items.field_151043_k, 'S', Items.field_151007_F);
        // A two-by-two pattern with the ingredients on a diagonal, so it fits a small crafting
        // grid.
        if (CraftingConfig.kunaiBomb) GameRegistry.addRecipe(new ItemStack(AddedItems.kunaiBomb, 1), " K", "P ", 'P', AddedItems.PaperBombItem, 'K', AddedItems.kunai);
        if (CraftingConfig.smokeBomb) GameRegistry.addRecipe(new ItemStack(AddedItems.SmokeBomb, 1), " P ", "PGP", "SP ", 'P', net.minecraft.init.Items.field_151121_aF, 'G', Items.field_151016_H, 'S', Items.field_151007_F);
        if (CraftingConfig.poisonBomb) GameRegistry.addRecipe(new ItemStack(AddedItems.PoisonBomb, 1), " P ", "PGP", "SP ", 'P', Items.field_151121_aF, 'G', Items.field_151070_bp, 'S', Items.field_151007_F);

        // Training katana needs three of the same item stacked in the middle column.
        if (CraftingConfig.trainingKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.Katana5Item, 1), " S ", " S ", " S ", 'S', net.minecraft.init.Items.field_151055_y);
        // Suppression only happens when the matching katana is also enabled, so with the katana
        // off the vanilla sword recipe stays even if suppressVanillaSwordRecipes is set. The
        // wildcard metadata on the block lets any variant of that block match.
        if (CraftingConfig.woodKatana) { if (CraftingConfig.suppressVanillaSwordRecipes) suppressVanillaSwordRecipe(Items.field_151041_m); GameRegistry.addRecipe(new ItemStack(AddedItems.WoodKatanaItem, 1), " W ", " W ", " S ", 'W', new ItemStack(net.minecraft.init.Blocks.field_150344_f, 1, 32767), 'S', net.minecraft.init.Items.field_151055_y); }
        // Iron, gold and diamond katanas follow the same pairing: each can remove one vanilla
        // sword recipe, and each uses the same one-column shape with a handle at the bottom.
        if (CraftingConfig.ironKatana) { if (CraftingConfig.suppressVanillaSwordRecipes) suppressVanillaSwordRecipe(Items.field_151040_l); GameRegistry.addRecipe(new ItemStack(AddedItems.KatanaSilverItem, 1), " I ", " I ", " S ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y); }
        if (CraftingConfig.goldKatana) { if (CraftingConfig.suppressVanillaSwordRecipes) suppressVanillaSwordRecipe(Items.field_151010_B); GameRegistry.addRecipe(new ItemStack(AddedItems.KatanaGoldItem, 1), " G ", " G ", " S ", 'G', net.minecraft.init.Items.field_151043_k, 'S', net.minecraft.init.Items.field_151055_y); }
        if (CraftingConfig.diamondKatana) { if (CraftingConfig.suppressVanillaSwordRecipes) suppressVanillaSwordRecipe(Items.field_151048_u); GameRegistry.addRecipe(new ItemStack(AddedItems.KatanaDiamondItem, 1), " D ", " D ", " S ", 'D', net.minecraft.init.Items.field_151045_i, 'S', net.minecraft.init.Items.field_151055_y); }
        // Unlike the four katanas above, this one never suppresses a vanilla recipe.
        if (CraftingConfig.emeraldKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.KatanaEmeraldItem, 1), " E ", " E ", " S ", 'E', Items.field_151166_bC, 'S', net.minecraft.init.Items.field_151055_y);
        if (CraftingConfig.weakKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.Katana2Item, 1), " I ", " C ", " S ", 'I', net.minecraft.init.Items.field_151042_j, 'C', Blocks.field_150347_e, 'S', net.minecraft.init.Items.field_151055_y);
        if (CraftingConfig.stoneTanto) GameRegistry.addRecipe(new ItemStack(AddedItems.TantoStoneItem, 1), " C ", " S ", 'C', Blocks.field_150347_e, 'S', net.minecraft.init.Items.field_151055_y);
        if (CraftingConfig.tanto) GameRegistry.addRecipe(new ItemStack(AddedItems.TantoItem, 1), " I ", " S ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y);
        // Several katanas share two ingredient rows and differ only in the bottom row's extra
        // item, so each pattern must stay distinct or the crafting manager would match only one of
        // them.
        if (CraftingConfig.defaultKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.DefaultKatana, 1), " I ", " I ", "sS ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y, 's', Items.field_151007_F);
        if (CraftingConfig.nihonto) GameRegistry.addRecipe(new ItemStack(AddedItems.Katana4Item, 1), " I ", " I ", "IS ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y);
        if (CraftingConfig.blackKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.KatanaItem, 1), " I ", " I ", "oS ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y, 'o', Items.field_151044_h);
        if (CraftingConfig.whiteKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.SNDKatanaItem, 1), " I ", " I ", "qS ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y, 'q', net.minecraft.init.Items.field_151128_bU);
        if (CraftingConfig.uchigatana) GameRegistry.addRecipe(new ItemStack(AddedItems.SNDKatana2Item, 1), " I ", " I ", "sSs", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y, 's', Items.field_151007_F);
        if (CraftingConfig.sawbladeKatana) GameRegistry.addRecipe(new ItemStack(AddedItems.Katana7Item, 1), "rI ", "rI ", " S ", 'I', net.minecraft.init.Items.field_151042_j, 'r', Items.field_151137_ax, 'S', net.minecraft.init.Items.field_151055_y);
        if (CraftingConfig.cleaver) GameRegistry.addRecipe(new ItemStack(AddedItems.CleaverItem, 1), "II ", "II ", " S ", 'I', net.minecraft.init.Items.field_151042_j, 'S', net.minecraft.init.Items.field_151055_y);

        // Each scroll is shapeless and lists its ingredients with an amount; the first ingredient
        // is given 64, the other two 1.
        registerScroll(CraftingConfig.scrollKunai, AddedItems.scrollKunai, new ScrollShapelessRecipe.Ingredient(new ItemStack(AddedItems.kunai), 64), new ScrollShapelessRecipe.Ingredient(new ItemStack(net.minecraft.init.Items.field_151055_y), 1), new ScrollShapelessRecipe.Ingredient(new ItemStack(Items.field_151121_aF), 1));
        registerScroll(CraftingConfig.scrollShurikenSmall, AddedItems.scrollShurikenSmall, new ScrollShapelessRecipe.Ingredient(new ItemStack(AddedItems.ShurikenSmallItem), 64), new ScrollShapelessRecipe.Ingredient(new ItemStack(net.minecraft.init.Items.field_151055_y), 1), new ScrollShapelessRecipe.Ingredient(new ItemStack(Items.field_151121_aF), 1));
        registerScroll(CraftingConfig.scrollSenbon, AddedItems.scrollSenbon, new ScrollShapelessRecipe.Ingredient(new ItemStack(AddedItems.SenbonItem), 64), new ScrollShapelessRecipe.Ingredient(new ItemStack(net.minecraft.init.Items.field_151055_y), 1), new ScrollShapelessRecipe.Ingredient(new ItemStack(Items.field_151121_aF), 1));
        // The generic scroll is made from the three other scrolls. It is registered whether or not
        // those scroll recipes are enabled, because only its own flag and result are checked.
        registerScroll(CraftingConfig.scrollUniversal, AddedItems.scrollGeneric, new ScrollShapelessRecipe.Ingredient(new ItemStack(AddedItems.scrollKunai), 1), new ScrollShapelessRecipe.Ingredient(new ItemStack(AddedItems.scrollShurikenSmall), 1), new ScrollShapelessRecipe.Ingredient(new ItemStack(AddedItems.scrollSenbon), 1));
    }

    /**
     * Skips silently when the flag is off or the result item is null, so a missing item disables
     * its scroll rather than failing. The same recipe object goes to both GameRegistry and
     * ScrollRecipeRegistry, and registerRecipes clears the latter before each pass.
     */
    private static void registerScroll(boolean enabled, net.minecraft.item.Item result, ScrollShapelessRecipe.Ingredient... ingredients) {
        if (!enabled || result == null) return;
        ScrollShapelessRecipe r = new ScrollShapelessRecipe(new ItemStack(result, 1), ingredients);
        GameRegistry.addRecipe(r);
        ScrollRecipeRegistry.register(r);
    }
}
