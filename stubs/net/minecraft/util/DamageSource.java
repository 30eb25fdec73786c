// Stand-in for Minecraft's DamageSource: the named damage types, their flags and the entity-caused factories.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource {
    public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static DamageSource field_76366_f = new DamageSource("starve").func_76348_h();
    public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_151518_m();
    public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
    public String field_76373_n;
    private boolean isUnblockable;
    private boolean isDamageAbsolute;
    private boolean fireDamage;
    private boolean magicDamage;

    protected DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
        return new EntityDamageSourceIndirect("arrow", arrow, shooter).func_76349_b();
    }

    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b();
    }

    public static DamageSource func_76354_b(Entity direct, Entity indirect) {
        return new EntityDamageSourceIndirect("indirectMagic", direct, indirect).func_76348_h().func_82726_p();
    }

    public Entity func_76364_f() { return this.func_76346_g(); }

    public Entity func_76346_g() { return null; }

    public boolean func_76363_c() { return this.isUnblockable; }

    public DamageSource func_76348_h() {
        this.isUnblockable = true;
        return this;
    }

    public boolean func_151517_h() { return this.isDamageAbsolute; }

    protected DamageSource func_151518_m() {
        this.isDamageAbsolute = true;
        return this;
    }

    public boolean func_76347_k() { return this.fireDamage; }

    protected DamageSource func_76361_j() {
        this.fireDamage = true;
        return this;
    }

    /**
     * Nothing is marked, unlike Minecraft, where this flags the source as a projectile, so the
     * arrow and thrown sources here carry no projectile flag.
     */
    public DamageSource func_76349_b() {
        return this;
    }

    public boolean func_82725_o() { return this.magicDamage; }

    public DamageSource func_82726_p() {
        this.magicDamage = true;
        return this;
    }

    // The stand-in's explosions hurt no one, so no damage comes from one.
    public boolean func_94541_c() { return false; }
}
