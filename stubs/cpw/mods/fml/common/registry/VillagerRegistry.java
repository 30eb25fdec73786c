// Stand-in for FML's VillagerRegistry: keeps the trade handlers registered per villager profession.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.MerchantRecipeList;

public class VillagerRegistry {
    public interface IVillageTradeHandler {
        void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList recipeList, Random random);
    }

    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    public final Map<Integer, List<IVillageTradeHandler>> tradeHandlers = new HashMap<Integer, List<IVillageTradeHandler>>();

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    public void registerVillageTradeHandler(int villagerId, IVillageTradeHandler handler) {
        tradeHandlers.computeIfAbsent(villagerId, k -> new ArrayList<IVillageTradeHandler>()).add(handler);
    }
}
