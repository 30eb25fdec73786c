package pelvaro.Mathioks.item.tool.scroll;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.inventory.InventoryCrafting;

/** Intercepts {@link PlayerEvent.ItemCraftedEvent} so that scroll recipes can
 *  consume extra ingredients from the crafting grid: the first registered
 *  {@link ScrollShapelessRecipe} whose output item matches the crafted item
 *  and whose grid still matches gets its {@code consumeExtras} applied. */
public class ScrollCraftHandler {

    @SubscribeEvent
    public void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (event.crafting == null) return;
        // Only a real crafting grid can be matched against the recipe below.
        if (!(event.craftMatrix instanceof InventoryCrafting)) return;
        InventoryCrafting matrix = (InventoryCrafting) event.craftMatrix;

        for (ScrollShapelessRecipe r : ScrollRecipeRegistry.all()) {
            if (r.func_77571_b() == null) continue;
            if (event.crafting.func_77973_b() != r.func_77571_b().func_77973_b()) continue;
            // The grid is checked again after crafting, so a recipe only gets its extras applied
            // if the grid still matches.
            if (!r.func_77569_a(matrix, event.player.field_70170_p)) continue;
            r.consumeExtras(matrix);
            // Only the first matching recipe applies its extras, which keeps them from being
            // consumed twice.
            return; // only post-process the first matching scroll recipe
        }
    }
}
