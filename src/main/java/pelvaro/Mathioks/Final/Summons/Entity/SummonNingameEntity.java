/*
 * Defines a biped summon whose melee attack is replaced by a spin followed by a charge, and which
 * sends its owner chat lines at set points in its life. A melee attempt starts a 10-tick spin,
 * during which it stands still and its yaw turns 36 degrees per tick. When the spin ends and the
 * target is still alive, it charges straight at the target on the server until it is within 2
 * blocks or runs into a wall. It then deals double damage with knockback. Incoming damage is
 * halved, kills of non-animal mobs send the owner a chakra-experience sync, and the spin and
 * charge state is written to NBT.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class SummonNingameEntity extends BipedalSummonBase {

    /**
     * spinTicks counts down the wind-up, isCharging and chargeTarget hold the dash that follows,
     * and impactDealt marks that a charge has already hit.
     */
    private int spinTicks = 0;
    private boolean isCharging = false;
    private EntityLivingBase chargeTarget = null;
    private boolean impactDealt = false;

    private static final double CHARGE_SPEED         = 0.85;
    /**
     * Squared horizontal distance, so the impact triggers within 2 blocks.
     */
    private static final double IMPACT_DIST_SQ       = 4.0;
    private static final double CHARGE_MULT          = 2.0;
    private static final float  KNOCKBACK            = 0.65F;
    private static final float  DAMAGE_REDUCTION     = 0.5F;

    public SummonNingameEntity(final World world) {
        super(world);
    }

    @Override protected double getBaseHealthValue() { return 800.0D; }
    @Override protected double getBaseDamageValue() { return 6.0D; }
    @Override protected double getBaseSpeedValue()  { return 0.28D; }
    @Override protected float  getEntityWidth()     { return 1.2F; }
    @Override protected float  getEntityHeight()    { return 2.5F; }

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(true)
            .defaultCombatMode(1)
            .simpleTargeting(true)
            .ownerAwareness(true)
            .stuckDetection(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .defaultLifetimeTicks(6000)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(12.0F)
            .followOwnerMaxDist(6.0F)
            .followSpeed(0.08D)
            .attackSpeed(0.15D)
            .deathParticleCount(8)
            .build();
    }

    @Override
    public boolean func_70652_k(final Entity target) {
        // Melee attempts do nothing while spinning or charging. Against a living target, the
        // normal hit is replaced by a 10-tick spin, and false is returned because the damage comes
        // later from the charge impact.
        if (this.spinTicks > 0 || this.isCharging) return false;
        if (!(target instanceof EntityLivingBase)) return super.func_70652_k(target);

        this.spinTicks = 10;
        this.chargeTarget = (EntityLivingBase) target;
        this.impactDealt = false;
        this.func_85030_a("mob.irongolem.throw", 0.8F, 0.6F);
        return false;
    }

    @Override
    public void func_70071_h_() {
        if (!this.field_70170_p.field_72995_K && this.func_70902_q() instanceof EntityPlayer) {
            final EntityPlayer owner = (EntityPlayer) this.func_70902_q();

            // Farewell line on the last tick of the lifetime
            if (this.field_70173_aa >= 5999 && this.field_70173_aa < 6000) {
                final Random rand = new Random();
                final int rnd = rand.nextInt(4);
                final String[] poMsgsDespawn = {
                    "Ningame: My time is up. Call upon me whenever you need me, " + owner.func_70005_c_() + "!",
                    "Ningame: My time is up, Lord " + owner.func_70005_c_() + ".",
                    "Ningame: I must return now.",
                    "Ningame: My time is over. I hope you call upon me again soon!"
                };
                owner.func_146105_b(new ChatComponentText(poMsgsDespawn[rnd]));
            }

            // Battle cry at fixed ticks while a target is set
            if (this.func_70638_az() != null) {
                final int fightTick = this.field_70173_aa;
                // Every 1000 ticks starting at 500, and only if a target is set on that exact
                // tick.
                if (fightTick == 500 || fightTick == 1500 || fightTick == 2500 || fightTick == 3500 || fightTick == 4500 || fightTick == 5500) {
                    final Random rand = new Random();
                    final int rnd = rand.nextInt(4);
                    final String targetName = this.func_70638_az().func_70005_c_();
                    final String[] poMsgsFight = {
                        "Ningame: I'll crush you, " + targetName + "! For my master!!",
                        "Ningame: " + targetName + "!! Don't you dare touch Lord " + owner.func_70005_c_() + "!",
                        "Ningame: Come here, " + targetName + "!!",
                        "Ningame: OI, " + targetName + "! Brace yourself!"
                    };
                    owner.func_146105_b(new ChatComponentText(poMsgsFight[rnd]));
                }
            }

            // Greeting shortly after being summoned
            if (this.field_70173_aa == 20) {
                final Random rand = new Random();
                final int rnd = rand.nextInt(4);
                final String[] poMsgssummon = {
                    "Ningame: Another fight? Leave it to me, Master " + owner.func_70005_c_() + "!",
                    "Ningame: You called, Lord " + owner.func_70005_c_() + "?",
                    "Ningame: I'm here. What do you need?",
                    "Ningame: What can I do for you?"
                };
                owner.func_146105_b(new ChatComponentText(poMsgssummon[rnd]));
            }
        }

        if (this.spinTicks > 0 && !this.field_70170_p.field_72995_K
            && this.func_70661_as() != null) {
            // Clears the path before the base update so pathfinding cannot move it during the
            // spin.
            this.func_70661_as().func_75499_g();
        }
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            // The spin and the charge never run in the same tick. The charge starts on the tick
            // after the spin reaches zero.
            if (this.spinTicks > 0)      this.tickSpin();
            else if (this.isCharging)    this.tickCharge();
        }

        if (this.spinTicks > 0) {
            // Over the 10-tick spin, 36 degrees per tick makes one full turn. This runs on both
            // sides, so clients show the spin too.
            this.field_70177_z += 36.0F;   // visual spin via yaw
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70177_z;
        }
    }

    private void tickSpin() {
        // Zeroing horizontal motion holds it in place during the wind-up.
        this.field_70159_w = 0.0D;
        this.field_70179_y = 0.0D;
        this.spinTicks--;

        // At the end of the spin, a dead or missing target cancels the charge.
        if (this.spinTicks == 0) {
            if (this.chargeTarget != null && this.chargeTarget.func_70089_S()) {
                this.isCharging = true;
            } else {
                this.chargeTarget = null;
            }
        }
    }

    private void tickCharge() {
        if (this.chargeTarget == null || !this.chargeTarget.func_70089_S()) {
            this.stopCharge();
            return;
        }

        // The path is cleared on every charge tick so only the direct velocity below moves it.
        if (this.func_70661_as() != null) this.func_70661_as().func_75499_g();

        final double dx = this.chargeTarget.field_70165_t - this.field_70165_t;
        final double dz = this.chargeTarget.field_70161_v - this.field_70161_v;
        final double distSq = dx * dx + dz * dz;

        // Yaw from the offset: a target due +z gives 0 degrees, and one due -x gives atan2(1, 0) =
        // 90 degrees.
        this.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
        this.field_70761_aq = this.field_70177_z;
        this.field_70759_as = this.field_70177_z;

        if (!this.impactDealt && distSq <= IMPACT_DIST_SQ) {
            this.applyChargeImpact(this.chargeTarget);
            this.stopCharge();
            return;
        }

        // Running into a wall still lands the impact on the target, wherever the target is.
        if (this.field_70123_F && !this.impactDealt) {
            this.applyChargeImpact(this.chargeTarget);
            this.stopCharge();
            return;
        }

        final double horizDist = Math.sqrt(distSq);
        if (horizDist > 0) {
            // Normalised direction times 0.85 blocks per tick. A target 3 blocks along x and 4
            // along z (distance 5) gives motion of 0.51 and 0.68. Vertical motion is kept at 0.08
            // or more.
            this.field_70159_w = (dx / horizDist) * CHARGE_SPEED;
            this.field_70179_y = (dz / horizDist) * CHARGE_SPEED;
            this.field_70181_x = Math.max(this.field_70181_x, 0.08D);
        }
    }

    private void applyChargeImpact(final EntityLivingBase target) {
        final Entity owner = this.func_70902_q();
        // Without a player owner, no damage is done and impactDealt stays false, but the caller
        // still stops the charge.
        if (!(owner instanceof EntityPlayer)) return;
        this.impactDealt = true;

        // Double the summon's damage value (6 gives 12), credited to the owner as player damage.
        final float chargeDmg = (float) (this.damage * CHARGE_MULT);
        target.func_70097_a(DamageSource.func_76365_a((EntityPlayer) owner), chargeDmg);

        // Runs before stopCharge damps the motion, so knockback is 0.65 of the full charge speed
        // (0.85 gives about 0.55) plus a 0.4 lift.
        target.func_70024_g(this.field_70159_w * KNOCKBACK, 0.4D, this.field_70179_y * KNOCKBACK);

        this.func_85030_a("mob.irongolem.hit", 1.0F, 0.8F);
        // Eight explosion particles spread within one block of the target horizontally and up to
        // two blocks above its feet.
        for (int i = 0; i < 8; ++i) {
            this.field_70170_p.func_72869_a("explode",
                target.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D,
                target.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D,
                target.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D,
                0.0D, 0.0D, 0.0D);
        }
    }

    private void stopCharge() {
        this.isCharging = false;
        this.chargeTarget = null;
        // Keeps 20% of the charge momentum, so it slides briefly before stopping.
        this.field_70159_w *= 0.2D;
        this.field_70179_y *= 0.2D;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Every incoming hit is halved before the base handling; 10 damage becomes 5.
        return super.func_70097_a(source, amount * DAMAGE_REDUCTION);
    }

    @Override
    public void refreshSummon(EntityLivingBase owner) {
        final int savedTicks = this.field_70173_aa;
        super.refreshSummon(owner);
        // Keeps the current age instead of any reset done by the base refresh, with a floor of 21
        // so the tick-20 greeting does not fire again.
        this.field_70173_aa = Math.max(savedTicks, 21);

        this.spinTicks = 0;
        this.isCharging = false;
        this.chargeTarget = null;
    }

    @Override
    public void func_70074_a(EntityLivingBase victim) {
        super.func_70074_a(victim);
        // Only for a server-side player owner, and not when the victim is an animal or water mob.
        if (this.func_70902_q() instanceof EntityPlayerMP
            && !(victim instanceof EntityAnimal)
            && !(victim instanceof EntityWaterMob)) {
            EntityPlayerMP mp = (EntityPlayerMP) this.func_70902_q();
            PacketDispatcher.sendTo(
                new pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage(mp), mp);
        }
    }

    @Override
    protected void func_70600_l(int lootingModifier) {
        // Always drops one item of that type with metadata 1, whatever the looting modifier.
        this.func_70099_a(new ItemStack(AddedItems.SummonNinjaZombie, 1, 1), 0.0F);
    }

    @Override
    protected void func_70609_aI() {
        // Sends one random death line to a player owner from the server before the base death
        // handling runs.
        if (this.func_70902_q() instanceof EntityPlayer && !this.field_70170_p.field_72995_K) {
            final EntityPlayer owner = (EntityPlayer) this.func_70902_q();
            final Random rand = new Random();
            final int rnd = rand.nextInt(4);
            final String[] poMsgsDeath = {
                "Ningame: Forgive me, Master " + owner.func_70005_c_() + "... I'm done for!",
                "Ningame: I'm sorry, Lord " + owner.func_70005_c_() + "... this is it for me!",
                "Ningame: AAAaaAAaARGH!!!",
                "Ningame: I'll... have t-to leave... the rest to you!"
            };
            owner.func_146105_b(new ChatComponentText(poMsgsDeath[rnd]));
        }
        super.func_70609_aI();
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        // UNDEFINED, so attribute-based damage bonuses that check for undead or arthropods do not
        // apply.
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // The charge target is not stored. A charge loaded as active finds no target on its next
        // tick and stops.
        nbt.func_74768_a("spinTicks", this.spinTicks);
        nbt.func_74757_a("isCharging", this.isCharging);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.spinTicks = nbt.func_74762_e("spinTicks");
        this.isCharging = nbt.func_74767_n("isCharging");
    }
}
