/*
 * Clone entity for the AburameInsectClone jutsu that releases twenty EntityAburameCloneKikaichu on
 * the server when it dies or is removed. Both func_70609_aI and func_70106_y go through
 * spawnKikaichuOnce. A latch there makes the swarm appear once, even though func_70609_aI itself
 * calls func_70106_y. Each insect takes the clone's owner UUID, damage and combat mode.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.ClanJutsu.AburameInsectClone;
import pelvaro.Mathioks.NickModels.EntityAburameCloneKikaichu;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityAburameClone extends BaseClone {
    /**
     * Set just before spawning, so the second call that func_70609_aI makes through func_70106_y,
     * and any later call, returns at once.
     */
    private boolean kikaichuSpawned = false;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
                .jutsuItemClass(AburameInsectClone.class)
                .build();
    }

    public boolean Death = false;

    public EntityAburameClone(World world) {
        super(world);
    }

    public EntityAburameClone(World world, double damage) {
        super(world, damage);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }

    private void spawnKikaichuOnce() {
        if (kikaichuSpawned) {
            return;
        }
        // The latch is left unset on the client or without a world, so a later server-side call
        // can still spawn the swarm.
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K) {
            return;
        }
        // Without an owner the insects could not be given one, so nothing spawns and the latch
        // again stays unset.
        if (this.func_70902_q() == null) {
            return;
        }
        kikaichuSpawned = true;
        int inheritedMode = getCombatMode();
        for (int i = 0; i < 20; i++) {
            EntityAburameCloneKikaichu kikaichu = new EntityAburameCloneKikaichu(this.field_70170_p, (float) this.damage);
            kikaichu.func_152115_b(this.func_70902_q().func_110124_au().toString());
            kikaichu.func_70903_f(true);
            kikaichu.setCombatMode(inheritedMode);
            // Each insect lands within one block of the clone in X and Z ((nextDouble() - 0.5) *
            // 2.0) and one block higher, facing the clone's yaw.
            kikaichu.func_70080_a(this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D,
                    this.field_70163_u + 1.0D,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D,
                    this.field_70177_z,
                    0.0F);
            kikaichu.field_70759_as = kikaichu.field_70177_z;
            kikaichu.field_70761_aq = kikaichu.field_70177_z;
            this.field_70170_p.func_72838_d(kikaichu);
        }
    }

    @Override
    public void func_70609_aI() {
        spawnKikaichuOnce();
        func_70106_y();
    }

    @Override
    public void func_70106_y() {
        spawnKikaichuOnce();
        super.func_70106_y();
    }
}
