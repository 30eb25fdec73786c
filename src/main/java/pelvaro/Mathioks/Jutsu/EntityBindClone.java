/*
 * Genjutsu clone that binds what it hits. Each melee attack gives both the target and the clone
 * the same two potion effects with amplifier 30, and then deals damage only to non-player targets.
 * Whenever HealthSet is raised, the living tick reads the owner's genjutsu level once and maps it
 * to a fixed health value. The clone is removed when its tick age reaches 1200, and on the server
 * func_70609_aI spawns twenty explode particles before removing it.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityBindClone extends BaseClone {
    /**
     * Requests a one-time health set from the owner's genjutsu on the next living tick. It is
     * cleared after use, but it stays raised for as long as the owner is not a player.
     */
    public boolean HealthSet = false;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
                .jutsuItemClass(GenjutsuBindClone.class)
                .build();
    }

    public EntityBindClone(World world, double damage) {
        super(world, damage);
        this.damage = damage;
    }

    public EntityBindClone(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(2.0D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // caster is null when the owner is not a player, and applyEffectWithPlayerCause then
        // receives null.
        EntityPlayer caster = this.func_70902_q() instanceof EntityPlayer
                ? (EntityPlayer) this.func_70902_q()
                : null;

        // Player targets get the effects but take no damage, and the attack reports false; the
        // clone slows itself on every hit, whatever the target.
        if (target instanceof EntityPlayer) {
            applyDebuffs(caster, (EntityLivingBase) target);
            applySelfDebuffs();
            return false;
        }

        applyDebuffs(caster, (EntityLivingBase) target);
        applySelfDebuffs();
        // Non-player targets take damage equal to the damage field, attributed to the owner
        // through DamageSource.func_76365_a.
        return target.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.func_70902_q()), (float) this.damage);
    }

    private void applyDebuffs(EntityPlayer caster, EntityLivingBase entity) {
        // Uses the same effect ids, durations and amplifiers as applySelfDebuffs, so the target
        // and the clone are bound alike.
        PotionEffectUtils.applyEffectWithPlayerCause(caster, entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 50, 30));
        PotionEffectUtils.applyEffectWithPlayerCause(caster, entity, new PotionEffect(Potion.field_76430_j.field_76415_H, -2, 30));
    }

    private void applySelfDebuffs() {
        func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 50, 30));
        func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, -2, 30));
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (HealthSet && this.func_70902_q() instanceof EntityPlayer) {
            adjustHealthBasedOnGenjutsu((EntityPlayer) this.func_70902_q());
            HealthSet = false;
        }
        if (field_70173_aa >= 1200) { // 1 minute in ticks
            func_70106_y(); // Call the existing method to delete clones after 1 minute
        }
    }

    private void adjustHealthBasedOnGenjutsu(EntityPlayer owner) {
        int genjutsu = ExtendedPlayer.get(owner).getGenjutsu();
        // Levels below 15 change nothing. For example, genjutsu 45 falls in the 40 to 59 band and
        // passes 30.0F, and any level of 80 or above passes 50.0F.
        if (genjutsu >= 15 && genjutsu < 40) {
            func_70606_j(20.0F);
        } else if (genjutsu >= 40 && genjutsu < 60) {
            func_70606_j(30.0F);
        } else if (genjutsu >= 60 && genjutsu < 80) {
            func_70606_j(40.0F);
        } else if (genjutsu >= 80) {
            func_70606_j(50.0F);
        }
    }

    @Override
    public void func_70609_aI() {
        if (!this.field_70170_p.field_72995_K) {
            // Spawn particles like a summon dying
            for (int i = 0; i < 20; i++) {
                double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N * 2.0D;
                double offsetY = this.field_70146_Z.nextDouble() * this.field_70131_O;
                double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N * 2.0D;
                this.field_70170_p.func_72869_a("explode", this.field_70165_t + offsetX, this.field_70163_u + offsetY, this.field_70161_v + offsetZ, 0.0D, 0.0D, 0.0D);
            }
            // Removal happens only on the server. On the client this override does nothing at all,
            // because super.func_70609_aI is never called.
            func_70106_y();
        }
    }
}
