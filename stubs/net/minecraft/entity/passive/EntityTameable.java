// Stand-in for Minecraft's EntityTameable: an animal with an owner (by UUID), tamed and sitting flags in data-watcher slot 16.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    public EntityAISit field_70911_d = new EntityAISit(this);
    public EntityTameable(World world) {
        super(world);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(17, "");
    }

    public boolean func_70909_n() { return (this.field_70180_af.func_75683_a(16) & 4) != 0; }

    public void func_70903_f(boolean tamed) { setFlag(4, tamed); }

    public boolean func_70906_o() { return (this.field_70180_af.func_75683_a(16) & 1) != 0; }

    public void func_70904_g(boolean sitting) { setFlag(1, sitting); }

    private void setFlag(int bit, boolean on) {
        byte flags = this.field_70180_af.func_75683_a(16);
        this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (on ? flags | bit : flags & ~bit)));
    }

    public String func_152113_b() { return this.field_70180_af.func_75681_e(17); }

    public void func_152115_b(String ownerUUID) { this.field_70180_af.func_75692_b(17, ownerUUID == null ? "" : ownerUUID); }

    public EntityLivingBase func_70902_q() {
        try {
            return this.field_70170_p.func_152378_a(UUID.fromString(func_152113_b()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean func_142018_a(EntityLivingBase target, EntityLivingBase owner) { return true; }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74778_a("OwnerUUID", func_152113_b());
        tag.func_74757_a("Sitting", func_70906_o());
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // When "OwnerUUID" is missing, Minecraft falls back to converting an old "Owner" player
        // name, but this stub reads only "OwnerUUID", so such a pet loads untamed.
        func_152115_b(tag.func_74779_i("OwnerUUID"));
        this.func_70903_f(func_152113_b().length() > 0);
        this.func_70904_g(tag.func_74767_n("Sitting"));
        this.field_70911_d.func_75270_a(func_70906_o());
    }
}
