// Stand-in for Minecraft's EntityHorse: a horse that is tame once it has an owner.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.inventory.IInvBasic;
import net.minecraft.world.World;

public class EntityHorse extends EntityAnimal implements IInvBasic {
    private String ownerUUID = "";

    public EntityHorse(World world) {
        super(world);
        this.func_70105_a(1.4F, 1.6F);
    }

    // A horse is tamed together with getting its owner.
    public boolean func_110248_bS() { return !this.ownerUUID.isEmpty(); }

    public void func_152120_b(String ownerUUID) { this.ownerUUID = ownerUUID; }

    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityHorse(this.field_70170_p);
    }
}
