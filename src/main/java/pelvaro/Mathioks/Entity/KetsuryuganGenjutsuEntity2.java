/*
 * Fast projectile with no gravity that, when a player throws it, lands a genjutsu on whatever it
 * hits. On impact it reads both players' ExtendedPlayer stats to decide whether a struck player
 * resists. If the target does not resist, applyMindDestruction applies slowness and nausea and
 * inflicts three GenjutsuManager effects, all lasting scaledTicks of the caster's genjutsu.
 * Non-player living targets get only the two potion effects, and the projectile is removed on the
 * server after every impact.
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

public class KetsuryuganGenjutsuEntity2 extends EntityThrowable {

	public KetsuryuganGenjutsuEntity2(World world) {
		super(world);
		field_70159_w *= 100;
		field_70181_x *= 100;
		field_70179_y *= 100;
	}

	public KetsuryuganGenjutsuEntity2(World world, EntityLivingBase entity) {
		super(world, entity);
		// The superclass aims the throw along the thrower's look direction; multiplying each axis
		// by 100 makes the projectile cover its range almost at once.
		field_70159_w *= 100;
		field_70181_x *= 100;
		field_70179_y *= 100;
	}

	public KetsuryuganGenjutsuEntity2(World world, double posX, double posY,
			double posZ) {
		super(world, posX, posY, posZ);
		field_70159_w *= 100;
		field_70181_x *= 100;
		field_70179_y *= 100;
	}

	/**
	 * Zero gravity keeps the projectile on a straight line along its starting heading.
	 */
	protected float func_70185_h() {
		return (float) 0.00;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Only a player thrower carries the ExtendedPlayer stats used below; any other thrower
		// just discards the projectile on the server and applies nothing.
		if (!(func_85052_h() instanceof EntityPlayer))
			{
			if (!field_70170_p.field_72995_K)
				{
				func_70106_y();
				}
			return;
			}
			EntityPlayer p1 = (EntityPlayer) func_85052_h();
			ExtendedPlayer propsTW1 = ExtendedPlayer.get(p1);

			if (mop.field_72308_g != null)
			{
				if (mop.field_72308_g instanceof EntityPlayer)
				{
					EntityPlayer target = (EntityPlayer) mop.field_72308_g;
					ExtendedPlayer propsTW2 = ExtendedPlayer.get(target);
					// A target whose genjutsu is at least 15 above the caster's is affected only
					// if the caster's Sharingan value is at least 1 and the gap is under 30. In
					// that 15 to 29 range the +5 test below always holds, so a target with an
					// active Sharingan resists. Example: caster 20 with Sharingan and target 40
					// without is hit.
					if (propsTW2.getGenjutsu() >= propsTW1.getGenjutsu() + 15) {
						if (propsTW1.getSharinganActive() < 1)
							{
							// no-op
							}
						else if (propsTW2.getGenjutsu() >= propsTW1.getGenjutsu() + 30) {
							//no-op
						} else {
						if (propsTW2.getSharinganActive() >= 1)
						{
							if (propsTW2.getGenjutsu() >= propsTW1.getGenjutsu() + 5) {
								
								//Counter
							}
							else
							{
								applyMindDestruction(p1, target, propsTW1.getGenjutsu());
							}
						}
						else
						{
							applyMindDestruction(p1, target, propsTW1.getGenjutsu());
						}
					}
				} else {
						if (propsTW2.getSharinganActive() >= 1)
						{
							if (propsTW2.getGenjutsu() >= propsTW1.getGenjutsu() + 5) {
								
								//Counter
							}
							else
							{
								applyMindDestruction(p1, target, propsTW1.getGenjutsu());
							}
						}
						else
						{
							applyMindDestruction(p1, target, propsTW1.getGenjutsu());
						}
					}
					
					
					
					
					
				} else if (mop.field_72308_g instanceof EntityLivingBase)
				{
					EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
					PotionEffectUtils.applyEffectWithPlayerCause(p1,target, new PotionEffect(Potion.field_76421_d.field_76415_H, scaledTicks(propsTW1.getGenjutsu()), 1));
					PotionEffectUtils.applyEffectWithPlayerCause(p1,target, new PotionEffect(Potion.field_76431_k.field_76415_H, scaledTicks(propsTW1.getGenjutsu()), 100));
				}
			}
				
			// Block hits also reach this point, so the projectile never outlives its first impact.
			if (!this.field_70170_p.field_72995_K)
			{
				this.func_70106_y();
			}
	}

	/**
	 * Both potions and all three inflictions share one duration from scaledTicks, and each NBT
	 * compound is built fresh per call to hold the settings for one GenjutsuType.
	 */
	private void applyMindDestruction(EntityPlayer caster, EntityPlayer target, int casterGenjutsu) {
		int ticks = scaledTicks(casterGenjutsu);
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, ticks, 1));
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76431_k.field_76415_H, ticks, 100));
		NBTTagCompound vignette = new NBTTagCompound();
		vignette.func_74776_a("r", 0.8F);
		vignette.func_74776_a("g", 0.0F);
		vignette.func_74776_a("b", 0.0F);
		vignette.func_74776_a("intensity", 0.8F);
		vignette.func_74776_a("pulseHz", 2.5F);
		vignette.func_74768_a("fadeTicks", 10);
		GenjutsuManager.inflict(caster, target, GenjutsuType.VIGNETTE, ticks, 0, 75, vignette);
		NBTTagCompound hits = new NBTTagCompound();
		hits.func_74768_a("intervalTicks", 8);
		hits.func_74768_a("flashTicks", 3);
		hits.func_74757_a("hurtSound", true);
		GenjutsuManager.inflict(caster, target, GenjutsuType.PHANTOM_HITS, ticks, 0, 75, hits);
		NBTTagCompound chat = new NBTTagCompound();
		chat.func_74768_a("intervalMin", 12);
		chat.func_74768_a("intervalMax", 22);
		chat.func_74778_a("pool", "mind_destruction");
		GenjutsuManager.inflict(caster, target, GenjutsuType.FAKE_CHAT, ticks, 0, 75, chat);
	}
	
	/**
	 * Integer division drops remainders and negative stats clamp to 0: stat 100 gives 30 + 20 = 50
	 * ticks, stat 7 gives 31, stat -20 gives 30.
	 */
	private static int scaledTicks(int genjutsuStat) {
		return 30 + Math.max(0, genjutsuStat) / 5;
	}
	
}
