/*
 * Shadow clone entity that records which jutsu item class spawned it, so its kills are credited to
 * that class rather than the default. The class name is written to NBT under SpawnerJutsuClass and
 * resolved back on load. The clone keeps its own damage field and is removed once its tick age
 * reaches 12000.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityBunshin extends BaseClone {

    public boolean Death = false;
    /**
     * Hides the inherited damage field inside this class. Only the two-argument constructor
     * assigns it, so a clone built with the one-argument constructor keeps 0 here.
     */
    private double damage;
    private Class<? extends Item> spawnerJutsuClass;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
                .jutsuItemClass(KageBunshin.class)
                .build();
    }

    public void setSpawnerJutsuClass(Class<? extends Item> cls) {
        this.spawnerJutsuClass = cls;
    }

    @Override
    protected Class<? extends Item> getJutsuItemClassForKillTracking() {
        // Falls back to the base class's choice while nothing is set, as for the clone
        // BodyReplacementTechnique spawns, which never calls setSpawnerJutsuClass.
        return spawnerJutsuClass != null ? spawnerJutsuClass : super.getJutsuItemClassForKillTracking();
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        if (spawnerJutsuClass != null) {
            nbt.func_74778_a("SpawnerJutsuClass", spawnerJutsuClass.getName());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("SpawnerJutsuClass")) {
            try {
                // A stored name that resolves to a class which is not an Item also leaves
                // spawnerJutsuClass null, so kill tracking falls back to the base class's choice.
                Class<?> cls = Class.forName(nbt.func_74779_i("SpawnerJutsuClass"));
                if (Item.class.isAssignableFrom(cls)) {
                    spawnerJutsuClass = cls.asSubclass(Item.class);
                }
            } catch (ClassNotFoundException e) {
                // Fallback to default mapping if class resolution fails.
            }
        }
    }

    public EntityBunshin(World world, double damage) {
        super(world, damage);
        this.damage = damage;
    }

    public EntityBunshin(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (field_70173_aa >= 12000) { // 10 minutes in ticks
            func_70106_y(); // Call the existing method to delete clones after 10 minutes
        }
    }
}
