/*
 * Projectile that casts a stun genjutsu. It flies straight at a hundred times base speed with no
 * gravity. When a player's projectile hits a living entity, it applies three timed effects, unless
 * a player target resists by genjutsu level. Player targets also get a red world tint and a frame
 * overlay through GenjutsuManager. Any entity hit removes the projectile on the server, and block
 * hits are ignored here.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.ExtendedPlayer;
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

public class EntityCoercion extends EntityThrowable {

    /**
     * Duration in ticks (three seconds), shared by two of the effects and both genjutsu visuals.
     */
    private static final int STUN_TICKS = 60;

    public EntityCoercion(World par1World) {
        super(par1World);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }

    public EntityCoercion(World par1World, EntityLivingBase player) {
        super(par1World, player);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }

    public EntityCoercion(World par1World, double par2,double par3,double par4) {
        super(par1World, par2, par3, par4);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }

    @Override
    protected float func_70185_h(){
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par){
        // Only a player thrower can apply the stun. Otherwise the projectile is removed on an entity hit.
        if (!(this.func_85052_h() instanceof EntityPlayer)) {
            if (par.field_72308_g != null && !this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
            return;
        }
        EntityPlayer playerentity = (EntityPlayer)this.func_85052_h();
        ExtendedPlayer props = ExtendedPlayer.get(playerentity);

        // Effects apply on whichever side runs the impact; only the removal below is limited to
        // the server.
        if(par.field_72308_g != null){

            // Player targets resist with genjutsu at least 30 above the caster's,
            // or at least 5 above with a sharingan. Non-player targets are always affected.
            if (par.field_72308_g instanceof EntityPlayer) {
                ExtendedPlayer propsSource = ExtendedPlayer.get((EntityPlayer)par.field_72308_g);
                // For example, with a caster at 50 and a target at 60 who has a sharingan, 60 < 80
                // passes but 60 < 55 fails, so the target resists. Without a sharingan the same
                // target is stunned.
                if (propsSource.getGenjutsu() < props.getGenjutsu() + 30){
                if (propsSource.getSharinganSize() >= 1) {
                    if (propsSource.getGenjutsu() < props.getGenjutsu() + 5) {
                        applyStun((EntityLivingBase) par.field_72308_g, playerentity);
                    }
                }
                else {
                    applyStun((EntityLivingBase) par.field_72308_g, playerentity);
                }
            }
        } else if (par.field_72308_g instanceof EntityLivingBase) {
                // Living non-players are stunned without any check; a non-living entity only
                // causes the projectile's removal.
                applyStun((EntityLivingBase) par.field_72308_g, playerentity);
            }

            if(!this.field_70170_p.field_72995_K){
                this.func_70106_y();
            }
        }
    }

    /**
     * Applies three effects credited to the caster: two last STUN_TICKS, with amplifiers 100 and
     * 4, and one lasts 20 ticks with amplifier 100. Player targets also get the two genjutsu
     * visuals for the same 60 ticks.
     */
    private void applyStun(EntityLivingBase hit, EntityPlayer caster) {
        PotionEffectUtils.applyEffectWithPlayerCause(caster, hit, new PotionEffect(Potion.field_76421_d.field_76415_H, STUN_TICKS, 100));
        PotionEffectUtils.applyEffectWithPlayerCause(caster, hit, new PotionEffect(Potion.field_76440_q.field_76415_H, 20, 100));
        PotionEffectUtils.applyEffectWithPlayerCause(caster, hit, new PotionEffect(Potion.field_76437_t.field_76415_H, STUN_TICKS, 4));

        if (hit instanceof EntityPlayer) {
            EntityPlayer target = (EntityPlayer) hit;

            // Red-hued world tint
            NBTTagCompound worldtint = new NBTTagCompound();
            // Colour channels 1, 0.15 and 0.15 at 0.40 strength, with a 20-tick fade.
            worldtint.func_74776_a("r", 1F);
            worldtint.func_74776_a("g", 0.15F);
            worldtint.func_74776_a("b", 0.15F);
            worldtint.func_74776_a("strength", 0.40F);
            worldtint.func_74768_a("fadeTicks", 20);
            GenjutsuManager.inflict(caster, target, GenjutsuType.WORLD_TINT, STUN_TICKS, 0, 75, worldtint);

            // Coercion frame overlay
            NBTTagCompound overlay = new NBTTagCompound();
            // Sets the folder, reel and prefix strings, a static flag, 0.6 alpha and an 8-tick
            // fade.
            overlay.func_74778_a("folder", "frameoverlays");
            overlay.func_74778_a("reel", "coercion");
            overlay.func_74778_a("prefix", "coercion");
            overlay.func_74757_a("static", true);
            overlay.func_74776_a("alpha", 0.6F);
            overlay.func_74768_a("fadeTicks", 8);
            GenjutsuManager.inflict(caster, target, GenjutsuType.FRAME_OVERLAY, STUN_TICKS, 0, 75, overlay);
        }
    }
}
