// Stand-in for Minecraft's MerchantRecipe: a villager trade, what is paid and what is sold, kept in a tag when saved (no trade screen reads it here).
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe {
    private final ItemStack buy;
    private final ItemStack sell;

    public MerchantRecipe(ItemStack buy, ItemStack sell) {
        this.buy = buy;
        this.sell = sell;
    }

    public MerchantRecipe(NBTTagCompound tag) {
        this(ItemStack.func_77949_a(tag.func_74775_l("buy")), ItemStack.func_77949_a(tag.func_74775_l("sell")));
    }

    public NBTTagCompound func_77395_g() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("buy", this.buy.func_77955_b(new NBTTagCompound()));
        tag.func_74782_a("sell", this.sell.func_77955_b(new NBTTagCompound()));
        return tag;
    }
}
