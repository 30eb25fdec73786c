package pelvaro.Mathioks.NPC.Traders;

import java.util.Random;

import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

/**
 * Base class for the mod's villager traders (the ninja trader and the sensei): they swim, wander,
 * watch players and look about, never despawn, and build their offers on first use from their
 * kind, which is stored as the villager profession.
 */
public abstract class VillagerTraderBase extends EntityVillager {

    private MerchantRecipeList buyingList;

    public VillagerTraderBase(World world, int type) {
        super(world, type);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.6D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    protected boolean func_70650_aV() {
        return true;
    }

    protected boolean func_70692_ba() {
        return false;
    }

    /**
     * The offers of this trader, built on first use by addTrades.
     */
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        if (this.buyingList == null) {
            this.buyingList = new MerchantRecipeList();
            this.addTrades(this.field_70146_Z);
        }
        return this.buyingList;
    }

    /**
     * A completed trade. The offers are this trader's own list, so the villager's count and
     * refresh of its offers, which work on a list of their own, are left out: no offer runs out.
     */
    public void func_70933_a(MerchantRecipe recipe) {
        this.func_85030_a("mob.villager.yes", this.func_70599_aP(), this.func_70647_i());
    }

    /**
     * The offers are saved with the trader, so a reload keeps the ones it rolled.
     */
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        if (this.buyingList != null) tag.func_74782_a("Offers", this.buyingList.func_77202_a());
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_150297_b("Offers", 10)) this.buyingList = new MerchantRecipeList(tag.func_74775_l("Offers"));
    }

    /**
     * Adds the offers of this trader's kind with offer().
     */
    protected abstract void addTrades(Random rand);

    protected void offer(Item price, int priceCount, Item sold, int soldCount) {
        this.buyingList.add(new MerchantRecipe(new ItemStack(price, priceCount), new ItemStack(sold, soldCount)));
    }
}
