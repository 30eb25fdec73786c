// Stand-in for Minecraft's MerchantRecipeList: a villager's list of trades, saved as a tag list.
package net.minecraft.village;

import java.util.ArrayList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class MerchantRecipeList extends ArrayList {
    public MerchantRecipeList() {
    }

    public MerchantRecipeList(NBTTagCompound tag) {
        NBTTagList recipes = tag.func_150295_c("Recipes", 10);
        for (int i = 0; i < recipes.func_74745_c(); i++) this.add(new MerchantRecipe(recipes.func_150305_b(i)));
    }

    public NBTTagCompound func_77202_a() {
        NBTTagList recipes = new NBTTagList();
        for (Object recipe : this) recipes.func_74742_a(((MerchantRecipe) recipe).func_77395_g());
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Recipes", recipes);
        return tag;
    }
}
