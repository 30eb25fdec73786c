/*
 * Handles a fast, weightless projectile that acts only when it hits a living entity thrown by a
 * player; every other impact just removes it on the server. A player target gets short debuffs,
 * direct damage and five GenjutsuManager effects, each set up by its own NBT compound. Any other
 * living target gets longer and harsher potion effects plus the same damage, but no genjutsu.
 */
package pelvaro.Mathioks.Entity;

import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityTsukuyomi extends EntityThrowable {

    /**
     * Only the thrower constructor sets this, so the other two leave it at 0; it is not written to
     * NBT.
     */
    private double damage;

    public EntityTsukuyomi(World world) {
        super(world);
        // The parent constructor has already set the motion, so the 100x multiplier scales that
        // existing velocity; each constructor repeats it.
        this.field_70159_w *= 100;
        this.field_70181_x *= 100;
        this.field_70179_y *= 100;
    }

    public EntityTsukuyomi(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        this.field_70159_w *= 100;
        this.field_70181_x *= 100;
        this.field_70179_y *= 100;
        this.damage = damage;
    }

    public EntityTsukuyomi(World world, double x, double y,
                           double z) {
        super(world, x, y, z);
        this.field_70159_w *= 100;
        this.field_70181_x *= 100;
        this.field_70179_y *= 100;
    }

    /**
     * Zero gravity, so at 100x speed the path is effectively a straight line.
     */
    protected float func_70185_h() {
        return 0;
    }

    /**
     * Each early exit removes only on the server, so a client copy that has not reached the final
     * branch just returns.
     */
    protected void func_70184_a(MovingObjectPosition mop) {
        if (mop.field_72308_g == null) {
            if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
            return;
        }

        // A thrower that is not a player, or a thrower that is gone, cannot be credited as the
        // cause, so the projectile does nothing.
        if (!(this.func_85052_h() instanceof EntityPlayer)) {
            if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
            return;
        }

        EntityPlayer original_thrower = (EntityPlayer) this.func_85052_h();

        if (!(mop.field_72308_g instanceof EntityLivingBase)) {
            if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
            return;
        }

        EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;

        // Players get briefer potion effects but also the genjutsu; other mobs get the longer
        // potion effects only.
        if (target instanceof EntityPlayer) {
            EntityPlayer targetPlayer = (EntityPlayer) target;
            List<PotionEffect> effects = Arrays.asList(
                // 1 second slowness II
                new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 1),
                // 10 seconds weakness II
                new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 1),
                // 10 sec blindness II
                new PotionEffect(Potion.field_76440_q.field_76415_H, 200, 1)
            );
            PotionEffectUtils.applyMultipleEffectsWithPlayerCause(
                original_thrower, target, effects
            );
                // The damage source is this projectile plus the player, so the thrower is credited
                // for the damage.
                targetPlayer.func_70097_a(DamageSource.func_76356_a(this, original_thrower), (float) this.damage);
                // Shared by every genjutsu below except PHANTOM_HITS, which runs for 100 ticks.
                int genjutsuDurationTicks = 60;

                // Keys r, g and b at 1.0, 0.15 and 0.15 with strength 0.7 give a strong reddish
                // tint, faded over 20 ticks.
                NBTTagCompound worldtint = new NBTTagCompound();
                worldtint.func_74776_a("r", 1.0F);
                worldtint.func_74776_a("g", 0.15F);
                worldtint.func_74776_a("b", 0.15F);
                worldtint.func_74776_a("strength", 0.7F);
                worldtint.func_74768_a("fadeTicks", 20);
                GenjutsuManager.inflict(original_thrower, targetPlayer, GenjutsuType.WORLD_TINT, genjutsuDurationTicks, 0, 75, worldtint);

                NBTTagCompound freeze = new NBTTagCompound();
                freeze.func_74768_a("fadeTicks", 8);
                GenjutsuManager.inflict(original_thrower, targetPlayer, GenjutsuType.FREEZE_FRAME, genjutsuDurationTicks, 0, 75, freeze);

                NBTTagCompound invert = new NBTTagCompound();
                invert.func_74768_a("fadeTicks", 5);
                GenjutsuManager.inflict(original_thrower, targetPlayer, GenjutsuType.INVERT_COLORS, genjutsuDurationTicks, 0, 75, invert);

                // Every 5 ticks a hit flashes for 3 ticks and plays a hurt sound, over 100 ticks
                // rather than 60.
                NBTTagCompound hits = new NBTTagCompound();
                hits.func_74768_a("intervalTicks", 5);
                hits.func_74768_a("flashTicks", 3);
                hits.func_74757_a("hurtSound", true);
                GenjutsuManager.inflict(original_thrower, targetPlayer, GenjutsuType.PHANTOM_HITS, 100, 0, 75, hits);

                // Fake chat lines are drawn from the "tsukuyomi" pool, 8 to 16 ticks apart.
                NBTTagCompound chat = new NBTTagCompound();
                chat.func_74768_a("intervalMin", 8);
                chat.func_74768_a("intervalMax", 16);
                chat.func_74778_a("pool", "tsukuyomi");
                GenjutsuManager.inflict(original_thrower, targetPlayer, GenjutsuType.FAKE_CHAT, genjutsuDurationTicks, 0, 75, chat);
            }
        else {
            // Amplifier 2 makes the slowness level III; the other effects are level II.
            List<PotionEffect> effects = Arrays.asList(
                    // 10 seconds slowness III
                    new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 2),
                    // 15 seconds weakness II
                    new PotionEffect(Potion.field_76437_t.field_76415_H, 300, 1),
                    // 15 seconds poison II
                    new PotionEffect(Potion.field_76436_u.field_76415_H, 300, 1),
                    // 15 sec blindness II
                    new PotionEffect(Potion.field_76440_q.field_76415_H, 300, 1)
            );
            PotionEffectUtils.applyMultipleEffectsWithPlayerCause(
                    original_thrower,
                    target,
                    effects
            );
                // The same damage source is used as in the player branch, crediting the thrower.
                target.func_70097_a(DamageSource.func_76356_a(this, original_thrower), (float) this.damage);
            }
            // Reached only when the target is a living entity and the thrower is a player; the
            // earlier exits have already removed the projectile.
            if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

}
