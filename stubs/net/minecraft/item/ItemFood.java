// Stand-in for Minecraft's ItemFood: eaten over 32 ticks; feeds the player and may give a potion effect.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private int potionId;
    private int potionDuration;
    private int potionAmplifier;
    private float potionEffectProbability;

    public ItemFood(int healAmount, float saturation, boolean wolfFood) {
        this.healAmount = healAmount;
        this.saturationModifier = saturation;
    }

    public ItemFood(int healAmount, boolean wolfFood) {
        this(healAmount, 0.6F, wolfFood);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        --stack.field_77994_a;
        player.func_71024_bL().func_75122_a(this.healAmount, this.saturationModifier);
        this.func_77849_c(stack, world, player);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && this.potionId > 0 && world.field_73012_v.nextFloat() < this.potionEffectProbability) {
            player.func_70690_d(new PotionEffect(this.potionId, this.potionDuration * 20, this.potionAmplifier));
        }
    }

    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.eat;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Eating always starts here, whereas Minecraft's version first checks that the player is
        // hungry or that the food is always edible.
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    public ItemFood func_77844_a(int potionId, int durationSeconds, int amplifier, float probability) {
        this.potionId = potionId;
        this.potionDuration = durationSeconds;
        this.potionAmplifier = amplifier;
        this.potionEffectProbability = probability;
        return this;
    }

    /**
     * Does nothing here, whereas Minecraft's version makes the food edible at full hunger.
     */
    public ItemFood func_77848_i() {
        return this;
    }
}
