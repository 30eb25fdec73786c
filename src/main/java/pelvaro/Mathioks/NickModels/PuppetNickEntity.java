/*
 * Puppet summon with 200 max health and 0.5 movement speed, sized 0.6 by 1.8, that exists only
 * while its owner holds a PuppetJutsuItem. On each update, after the base logic, it removes itself
 * if the owner is missing or holds anything else; otherwise it names itself after the owner. Its
 * lifetime is 3000 ticks in both the AI config and getMaxLifetimeTicks.
 */
package pelvaro.Mathioks.NickModels;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Puppet.PuppetJutsuItem;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class PuppetNickEntity extends BaseSummon {

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
                .hasCombatModes(false)
                .simpleTargeting(true)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .passiveRegen(false)
                .defaultLifetimeTicks(3000)
                .leapAtTarget(false)
                .swimming(true)
                .followOwnerMinDist(10.0F)
                .followOwnerMaxDist(2.0F)
                .followSpeed(0.4)
                .attackSpeed(0.5)
                .deathParticleCount(10)
                .jutsuItemClass(PuppetJutsuItem.class)
                .build();
    }

    public PuppetNickEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(0.6F, 1.8F);
    }

    public PuppetNickEntity(World world) {
        super(world);
        this.func_70105_a(0.6F, 1.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // These values are set after the base attributes are registered, so they replace the base
        // values.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        EntityPlayer owner = (EntityPlayer) this.func_70902_q();
        // This check runs every tick with no side check, so switching the held item removes the
        // puppet on the next update.
        if (owner == null || !isValidOwnerItem(owner)) {
            this.func_70106_y();
            return;
        }

        if (!this.func_94056_bM()) {
            // The name is set only while no custom name exists, so a later rename is not
            // overwritten.
            this.func_94058_c(owner.getDisplayName() + "'s Puppet");
        }
    }

    private boolean isValidOwnerItem(EntityPlayer owner) {
        // A null held stack counts as invalid, so an empty hand also ends the puppet.
        return owner.field_71071_by.func_70448_g() != null
                && owner.field_71071_by.func_70448_g().func_77973_b() instanceof PuppetJutsuItem;
    }

    @Override
    public int getMaxLifetimeTicks() {
        return 3000;
    }
}
