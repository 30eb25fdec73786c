package pelvaro.Mathioks.NPC.Traders;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.FreebuildConfig;

import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

/**
 * Teacher who sells the skill learner of its art for gold Ryo. The art is stored as the villager
 * profession: 0 medical, 1 taijutsu, 2 kenjutsu.
 */
public class Sensei extends EntityVillager {

    private MerchantRecipeList buyingList;

    /**
     * Natural spawns pick one of the three arts at random.
     */
    public Sensei(World world) {
        this(world, world.field_73012_v.nextInt(3));
    }

    public Sensei(World world, int type) {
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
     * Spawns only while senseis, and senseis of its art, are switched on in FreebuildConfig.
     */
    public boolean func_70601_bi() {
        if (!FreebuildConfig.doSenseiSpawn) {
            return false;
        }
        switch (this.func_70946_n()) {
            case 0: if (!FreebuildConfig.doMedicalSenseiSpawn) return false; break;
            case 1: if (!FreebuildConfig.doTaijutsuSenseiSpawn) return false; break;
            case 2: if (!FreebuildConfig.doKenjutsuSenseiSpawn) return false; break;
        }
        return super.func_70601_bi();
    }

    /**
     * The offers of this sensei, built on first use from its art.
     */
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        if (this.buyingList == null) {
            this.buyingList = new MerchantRecipeList();
            Item learner = null;
            switch (this.func_70946_n()) {
                case 0: learner = AddedItems.SkillLearnerMedical; break;
                case 1: learner = AddedItems.SkillLearnerTaijutsu; break;
                case 2: learner = AddedItems.SkillLearnerKenjutsu; break;
            }
            if (learner != null) {
                this.buyingList.add(new MerchantRecipe(new ItemStack(AddedItems.RyoGold, 16), new ItemStack(learner, 1)));
            }
        }
        return this.buyingList;
    }
}
