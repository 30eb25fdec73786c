// Stand-in for Minecraft's EntityItem: an item stack lying in the world that falls, expires and is picked up by players.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class EntityItem extends Entity {
    public int field_70292_b;
    public int field_145804_b;
    public int lifespan = 6000;
    private ItemStack stack;

    public EntityItem(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
        this.field_70159_w = (float) (Math.random() * 0.2D - 0.1D);
        this.field_70181_x = 0.2D;
        this.field_70179_y = (float) (Math.random() * 0.2D - 0.1D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return this.stack; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_145804_b > 0) --this.field_145804_b;
        this.field_70181_x -= 0.04D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        float friction = this.field_70122_E ? 0.58800006F : 0.98F;
        this.field_70159_w *= friction;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= friction;
        if (this.field_70122_E) this.field_70181_x *= -0.5D;
        ++this.field_70292_b;
        // An expired item is simply removed here, while Forge first posts an ItemExpireEvent that
        // can cancel the removal and extend the lifespan.
        if (!this.field_70170_p.field_72995_K && this.field_70292_b >= this.lifespan) this.func_70106_y();
        if (this.stack == null || this.stack.field_77994_a <= 0) this.func_70106_y();
    }

    public void func_70100_b_(EntityPlayer player) {
        if (this.field_70170_p.field_72995_K || this.field_145804_b > 0 || this.stack == null) return;
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) return;
        int count = this.stack.field_77994_a;
        // Minecraft also lets a pickup event whose result is ALLOW take the item without inventory
        // room, but this stub ignores the event's result.
        if (count <= 0 || player.field_71071_by.func_70441_a(this.stack)) {
            player.func_71001_a(this, count);
            if (this.stack.field_77994_a <= 0) this.func_70106_y();
        }
    }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74777_a("Age", (short) this.field_70292_b);
        tag.func_74768_a("Lifespan", this.lifespan);
        tag.func_74777_a("PickupDelay", (short) this.field_145804_b);
        if (this.stack != null) tag.func_74782_a("Item", this.stack.func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70292_b = tag.func_74765_d("Age");
        if (tag.func_74764_b("Lifespan")) this.lifespan = tag.func_74762_e("Lifespan");
        this.field_145804_b = tag.func_74765_d("PickupDelay");
        this.stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
        if (this.stack == null) this.func_70106_y();
    }
}
