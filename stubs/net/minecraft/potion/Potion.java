// Stand-in for Minecraft's Potion: the vanilla potion types by id, and the effects that heal or hurt.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static Potion field_76424_c = new Potion(1, false, 8171462).func_76390_b("potion.moveSpeed");
    public static Potion field_76421_d = new Potion(2, true, 5926017).func_76390_b("potion.moveSlowdown");
    public static Potion field_76422_e = new Potion(3, false, 14270531).func_76390_b("potion.digSpeed");
    public static Potion field_76419_f = new Potion(4, true, 4866583).func_76390_b("potion.digSlowDown");
    public static Potion field_76420_g = new Potion(5, false, 9643043).func_76390_b("potion.damageBoost");
    public static Potion field_76432_h = new Potion(6, false, 16262179).func_76390_b("potion.heal");
    public static Potion field_76433_i = new Potion(7, true, 4393481).func_76390_b("potion.harm");
    public static Potion field_76430_j = new Potion(8, false, 7889559).func_76390_b("potion.jump");
    public static Potion field_76431_k = new Potion(9, true, 5578058).func_76390_b("potion.confusion");
    public static Potion field_76428_l = new Potion(10, false, 13458603).func_76390_b("potion.regeneration");
    public static Potion field_76429_m = new Potion(11, false, 10044730).func_76390_b("potion.resistance");
    public static Potion field_76426_n = new Potion(12, false, 14981690).func_76390_b("potion.fireResistance");
    public static Potion field_76427_o = new Potion(13, false, 3035801).func_76390_b("potion.waterBreathing");
    public static Potion field_76441_p = new Potion(14, false, 8356754).func_76390_b("potion.invisibility");
    public static Potion field_76440_q = new Potion(15, true, 2039587).func_76390_b("potion.blindness");
    public static Potion field_76439_r = new Potion(16, false, 2039713).func_76390_b("potion.nightVision");
    public static Potion field_76438_s = new Potion(17, true, 5797459).func_76390_b("potion.hunger");
    public static Potion field_76437_t = new Potion(18, true, 4738376).func_76390_b("potion.weakness");
    public static Potion field_76436_u = new Potion(19, true, 5149489).func_76390_b("potion.poison");
    /**
     * Minecraft also fills ids 21 to 23 (health boost, absorption, saturation). Those slots stay
     * null here.
     */
    public static Potion field_82731_v = new Potion(20, true, 3484199).func_76390_b("potion.wither");
    public final int field_76415_H;
    private final int liquidColor;
    private String name = "";

    /**
     * The isBadEffect argument is dropped here, while Minecraft keeps it for its bad-effect check
     * and effectiveness.
     */
    protected Potion(int id, boolean isBadEffect, int liquidColor) {
        this.field_76415_H = id;
        field_76425_a[id] = this;
        this.liquidColor = liquidColor;
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public String func_76393_a() { return this.name; }

    public int func_76401_j() { return this.liquidColor; }

    // Whether the lasting effect acts this tick (regeneration, poison and wither every few ticks, hunger every tick).
    public boolean func_76397_a(int duration, int amplifier) {
        int interval;
        if (this == field_76438_s) return true;
        if (this == field_76428_l) interval = 50 >> amplifier;
        else if (this == field_76436_u) interval = 25 >> amplifier;
        else if (this == field_82731_v) interval = 40 >> amplifier;
        else return false;
        return interval <= 0 || duration % interval == 0;
    }

    /**
     * Instant health and harming do nothing here. Minecraft heals by 4 << amplifier or hurts by 6
     * << amplifier, and swaps the two for undead entities.
     */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (this == field_76428_l) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
        } else if (this == field_76436_u) {
            if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if (this == field_82731_v) {
            entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
        } else if (this == field_76438_s && entity instanceof EntityPlayer) {
            ((EntityPlayer) entity).func_71024_bL().func_75113_a(0.025F * (amplifier + 1));
        }
    }
}
