/*
 * A small tame summon that takes its behaviour from the dog-like summon base, supplying fixed
 * stats, size and an AI configuration, plus a synced skin number that is saved with the entity.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Summon.DogLikeSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityInuzuka extends DogLikeSummonBase {

    public EntityInuzuka(World world) {
        super(world);
    }

    @Override
    protected double getBaseHealthValue() {
        return 20.0D;
    }

    @Override
    protected double getBaseDamageValue() {
        return 1.0D;
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.3D;
    }

    @Override
    protected float getEntityWidth() {
        return 0.4F;
    }

    @Override
    protected float getEntityHeight() {
        return 0.6F;
    }

    @Override
    protected int getDespawnTicks() {
        return 6000;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(true)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(6000)
            .leapAtTarget(true)
            .swimming(true)
            .followOwnerMinDist(10.0F)
            .followOwnerMaxDist(2.0F)
            .followSpeed(0.6D)
            .attackSpeed(0.6D)
            .deathParticleCount(10)
            .build();
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers watcher slot 21 as a byte starting at 0; the skin getter and setter both use
        // this slot, so it must be added here first.
        this.field_70180_af.func_75682_a(21, (byte) 0);
    }

    public int getTameSkin() {
        return this.field_70180_af.func_75683_a(21);
    }

    public void setTameSkin(int skin) {
        // Stored as a byte, so values outside -128 to 127 wrap: 200 reads back as -56.
        this.field_70180_af.func_75692_b(21, (byte) skin);
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("CatType", this.getTameSkin());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // A save without the key reads back 0, the default skin.
        this.setTameSkin(nbt.func_74762_e("CatType"));
    }
}
