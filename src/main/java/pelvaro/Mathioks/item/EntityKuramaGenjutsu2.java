/*
 * A thrown projectile with no gravity that scales its starting velocity by 100. It deals no direct
 * damage. A living target gets two potion effects lasting durationTicks, caused by the thrower
 * when that is a player. Players then get FRAME_OVERLAY and VIGNETTE inflict calls, while other
 * living entities get a third potion effect for 100 at amplifier 0. Every impact ends with
 * func_70106_y when field_72995_K is false.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityKuramaGenjutsu2 extends EntityThrowable
{
    public EntityKuramaGenjutsu2(World Par1World)
    {
        super(Par1World);
        // Each velocity component from the superclass constructor is multiplied by 100, so 0.5
        // becomes 50.0. The same scaling is repeated in all three constructors.
        this.field_70159_w *= 100.000000;
        this.field_70181_x *= 100.000000;
        this.field_70179_y *= 100.000000;
    }

    public EntityKuramaGenjutsu2(World Par4World, EntityLivingBase Par5EntityLivingBase)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 100.000000;
        this.field_70181_x *= 100.000000;
        this.field_70179_y *= 100.000000;
    }

    public EntityKuramaGenjutsu2(World Par6World, double Par7double, double Par8double, double Par9double)
    {
        super(Par6World, Par7double, Par8double, Par9double);
        this.field_70159_w *= 100.000000;
        this.field_70181_x *= 100.000000;
        this.field_70179_y *= 100.000000;
    }

    @Override
    protected float func_70185_h()
    {
        // Returns 0, where EntityKuramaGenjutsu1 and EntitySmokeGun return 0.001 from the same
        // method.
        return 0.000000F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Impacts without a living entity skip every effect and go straight to the removal check
        // at the end.
        if (mop.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase hit = (EntityLivingBase) mop.field_72308_g;
            EntityPlayer caster  = (func_85052_h() instanceof EntityPlayer) ? (EntityPlayer) func_85052_h() : null;

            // This one value sets both potion durations and both inflict durations, so changing it
            // changes all four at once.
            int durationTicks = 200;

            PotionEffectUtils.applyEffectWithPlayerCause(caster, hit,
                    new PotionEffect(Potion.field_76421_d.field_76415_H, durationTicks, 4));
            PotionEffectUtils.applyEffectWithPlayerCause(caster, hit,
                    new PotionEffect(Potion.field_82731_v.field_76415_H, durationTicks, 3));

            if (hit instanceof EntityPlayer) {
                EntityPlayer target = (EntityPlayer) hit;

                // 1) Eclipse frame overlay
                NBTTagCompound reel = new NBTTagCompound();
                reel.func_74778_a("folder", "frameoverlays");
                reel.func_74778_a("reel",   "eclipse");
                reel.func_74778_a("prefix", "eclipse_");
                // The frame tag carries folder, reel and prefix strings along with 7 frames at 6
                // ticks per frame, loop true, alpha 0.70 and fadeTicks 15, all stored as they
                // stand.
                reel.func_74768_a("frames", 7);
                reel.func_74768_a("ticksPerFrame", 6);
                reel.func_74757_a("loop", true);
                reel.func_74776_a("alpha", 0.70f);
                reel.func_74768_a("fadeTicks", 15);
                GenjutsuManager.inflict(func_85052_h(), target, GenjutsuType.FRAME_OVERLAY,
                        durationTicks, 0, 75, reel);


                // 2) Extra darkness layer for the same duration
                NBTTagCompound dark = new NBTTagCompound();
                dark.func_74776_a("r", 0.03f);
                dark.func_74776_a("g", 0.03f);
                dark.func_74776_a("b", 0.08f);
                dark.func_74776_a("intensity", 0.90f);
                dark.func_74776_a("pulseHz", 0.0f);
                dark.func_74768_a("fadeTicks", 20);
                // This vignette uses a bluish dark color (0.03, 0.03, 0.08) at intensity 0.90,
                // stronger than the 0.80 used by EntityKuramaGenjutsu1.
                GenjutsuManager.inflict(func_85052_h(), target, GenjutsuType.VIGNETTE, durationTicks, 0, 75, dark);

            } else {
                // Mobs are blinded briefly instead
                PotionEffectUtils.applyEffectWithPlayerCause(caster, hit,
                        new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0));
            }
        }

        // Removal happens on every impact, living or not, but only when field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) this.func_70106_y();
    }
}
