// Stand-in for Minecraft's EntityTameable: an animal with an owner (by UUID), tamed and sitting flags.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
    public EntityAISit field_70911_d = new EntityAISit(this);
    private String ownerUUID = "";
    private boolean tamed;
    private boolean sitting;

    public EntityTameable(World world) {
        super(world);
    }

    public boolean func_70909_n() { return this.tamed; }

    public void func_70903_f(boolean tamed) { this.tamed = tamed; }

    public boolean func_70906_o() { return this.sitting; }

    public void func_70904_g(boolean sitting) { this.sitting = sitting; }

    public String func_152113_b() { return this.ownerUUID; }

    public void func_152115_b(String ownerUUID) { this.ownerUUID = ownerUUID == null ? "" : ownerUUID; }

    public EntityLivingBase func_70902_q() {
        try {
            return this.field_70170_p.func_152378_a(UUID.fromString(this.ownerUUID));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean func_142018_a(EntityLivingBase target, EntityLivingBase owner) { return true; }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74778_a("OwnerUUID", this.ownerUUID);
        tag.func_74757_a("Sitting", this.sitting);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.ownerUUID = tag.func_74779_i("OwnerUUID");
        this.func_70903_f(this.ownerUUID.length() > 0);
        this.sitting = tag.func_74767_n("Sitting");
        this.field_70911_d.func_75270_a(this.sitting);
    }
}
