// Stand-in for Minecraft's EntityVillager: a villager with a profession.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.INpc;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable implements INpc {
    private int profession;

    public EntityVillager(World world) {
        this(world, 0);
    }

    public EntityVillager(World world, int profession) {
        super(world);
        this.profession = profession;
        this.func_70105_a(0.6F, 1.8F);
    }

    public int func_70946_n() { return this.profession; }

    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityVillager(this.field_70170_p, this.field_70146_Z.nextInt(5));
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // Minecraft also saves "Riches" and the trade "Offers" here, but this stub saves only the
        // profession.
        tag.func_74768_a("Profession", this.profession);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.profession = tag.func_74762_e("Profession");
    }
}
