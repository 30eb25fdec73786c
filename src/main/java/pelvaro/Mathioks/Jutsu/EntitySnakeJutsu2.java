/*
 * Defines a short-lived snake summon that picks living targets through its own selector and
 * weakens each one it hits. The constructor replaces the inherited nearest-target task with one
 * driven by SnakeAggressiveSelector, which reads the owner through the snake it holds on every
 * check. createAIConfig and func_110147_ax supply the configuration and base stats that BaseSummon
 * uses. func_70652_k applies two potion effects to living targets before dealing this.damage.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Final.BindingSnakeGlare;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySnakeJutsu2 extends BaseSummon  {
    @Override
    protected SummonAIConfig createAIConfig() {
        // Lifetime here and getMaxLifetimeTicks both give 200 ticks, so changing one without the
        // other puts them out of step; following starts at 10 and stops at 2 distance.
        return new SummonAIConfig.Builder()
            .hasCombatModes(false)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(200)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(10.0F)
            .followOwnerMaxDist(2.0F)
            .followSpeed(0.4)
            .attackSpeed(0.5)
            .deathParticleCount(10)
            .jutsuItemClass(BindingSnakeGlare.class)
            .build();
    }
public EntitySnakeJutsu2(World world) {
        super(world, 0.0D);
        this.func_70105_a(0.6F, 0.5F);
        
        // Replace the existing nearest-target task with one using the aggressive selector
        this.field_70715_bh.func_85156_a(this.findNearestAttackableTask());
        // The new task accepts any EntityLivingBase and leaves all filtering to the selector,
        // which holds this snake so the owner is read when each target is checked rather than when
        // the snake is built.
        this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 0, false, false, new SnakeAggressiveSelector(this)));
    }
    
    private EntityAIBase findNearestAttackableTask() {
        // Entries are scanned in list order, so if several nearest-target tasks exist only the
        // first is returned and removed.
        for (Object obj : this.field_70715_bh.field_75782_a) {
            EntityAITasks.EntityAITaskEntry entry = (EntityAITasks.EntityAITaskEntry) obj;
            if (entry.field_75733_a instanceof EntityAINearestAttackableTarget) {
                return entry.field_75733_a;
            }
        }
        return new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 0, false, false, null);
    }
    
    /**
     * Each rule below rejects by returning false; any living target that passes all of them is
     * accepted, whether hostile or not.
     */
    private static class SnakeAggressiveSelector implements IEntitySelector {
        private final EntitySnakeJutsu2 snake;
        
        public SnakeAggressiveSelector(EntitySnakeJutsu2 snake) {
            this.snake = snake;
        }
        
        @Override
        public boolean func_82704_a(Entity entity) {
            if (!(entity instanceof EntityLivingBase)) return false;
            
            EntityLivingBase target = (EntityLivingBase) entity;
            if (!target.func_70089_S()) return false;
            if (target.func_85032_ar()) return false;
            
            // The owner may be null; the null and instanceof checks below stop it from being
            // dereferenced, so a null owner simply excludes no one on ownership grounds.
            EntityLivingBase owner = snake.func_70902_q();
            if (target == owner) return false;
            
            // Don't attack tamed animals of the same owner
            if (target instanceof EntityTameable) {
                EntityTameable tameable = (EntityTameable) target;
                if (tameable.func_70909_n() && owner != null && tameable.func_70902_q() == owner) {
                    return false;
                }
            }
            
            // Only players the owner is allowed to attack
            if (target instanceof EntityPlayer && owner instanceof EntityPlayer) {
                // Uses the owner's own rule for attacking other players, so a player the owner may
                // not attack is skipped; owners that are not players skip this rule.
                if (!((EntityPlayer) owner).func_96122_a((EntityPlayer) target)) return false;
            }
            
            // Attack everything else
            return true;
        }
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(70.0D); // Max health
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6D); // Movement speed
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(10.0D); // Attack damage
    }
    
    
    @Override
    public boolean func_70652_k(Entity target) {
        // caster is null when the owner is not a player, and it is passed on as null to
        // PotionEffectUtils.
        EntityPlayer caster = func_70902_q() instanceof EntityPlayer ? (EntityPlayer) func_70902_q() : null;
        if (target instanceof EntityLivingBase) {
            EntityLivingBase livingTarget = (EntityLivingBase) target;
            // Only living targets get the effects; both use amplifier 30, and the first lasts 50
            // ticks.
            PotionEffectUtils.applyEffectWithPlayerCause(caster, livingTarget, new PotionEffect(Potion.field_76421_d.field_76415_H, 50, 30));
            PotionEffectUtils.applyEffectWithPlayerCause(caster, livingTarget, new PotionEffect(Potion.field_76430_j.field_76415_H, -2, 30));
        }
        // Damage uses this.damage inherited from BaseSummon, not the attack attribute set to 10 in
        // func_110147_ax.
        return target.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.func_70902_q()), (float) this.damage);
    }

    @Override
    public int getMaxLifetimeTicks() {
        return 200;
    }
}
