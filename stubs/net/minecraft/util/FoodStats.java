// Stand-in for Minecraft's FoodStats: a player's food level, saturation and exhaustion.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;

public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int foodTimer;

    public void func_75122_a(int food, float saturation) {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + food * saturation * 2.0F, this.foodLevel);
    }

    public void func_75113_a(float exhaustion) {
        this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
    }

    public void func_75118_a(EntityPlayer player) {
        if (this.foodExhaustionLevel > 4.0F) {
            this.foodExhaustionLevel -= 4.0F;
            if (this.foodSaturationLevel > 0.0F) {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            } else {
                // Food drops on every difficulty in this stub; Minecraft keeps it on peaceful.
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }
        boolean regen = player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration");
        if (regen && this.foodLevel >= 18 && player.func_110143_aJ() > 0.0F && player.func_110143_aJ() < player.func_110138_aP()) {
            if (++this.foodTimer >= 80) {
                player.func_70691_i(1.0F);
                this.func_75113_a(3.0F);
                this.foodTimer = 0;
            }
        } else if (this.foodLevel <= 0) {
            if (++this.foodTimer >= 80) {
                // Difficulty is ignored here, unlike Minecraft, where starving stops at 10 health
                // on easy and can kill on hard.
                if (player.func_110143_aJ() > 1.0F) {
                    player.func_70097_a(DamageSource.field_76366_f, 1.0F);
                }
                this.foodTimer = 0;
            }
        } else {
            this.foodTimer = 0;
        }
    }
}
