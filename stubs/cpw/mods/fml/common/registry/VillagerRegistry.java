// Stand-in for FML's VillagerRegistry: takes trade handlers per villager profession (villagers trade nothing here, so none is asked).
package cpw.mods.fml.common.registry;

import java.util.Random;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.MerchantRecipeList;

public class VillagerRegistry {
    public interface IVillageTradeHandler {
        void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList recipeList, Random random);
    }

    private static final VillagerRegistry INSTANCE = new VillagerRegistry();

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    public void registerVillageTradeHandler(int villagerId, IVillageTradeHandler handler) {}
}
