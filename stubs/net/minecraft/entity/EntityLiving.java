// Stand-in for Minecraft's EntityLiving: AI task lists, attack target, navigator, equipment and custom name.
package net.minecraft.entity;

import java.util.Arrays;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public int field_70728_aV;
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    public int field_70700_bx;
    public float[] field_82174_bp = new float[5];
    private EntityLivingBase attackTarget;
    private PathNavigate navigator;
    private ItemStack[] equipment = new ItemStack[5];
    private String customName = "";
    private boolean alwaysRenderName;

    public EntityLiving(World world) {
        super(world);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.navigator = new PathNavigate(this, world);
        Arrays.fill(this.field_82174_bp, 0.085F);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    public PathNavigate func_70661_as() { return this.navigator; }

    public EntityLivingBase func_70638_az() { return this.attackTarget; }

    public void func_70624_b(EntityLivingBase target) { this.attackTarget = target; }

    /**
     * Always true here; Minecraft's refuses creepers and ghasts as targets.
     */
    public boolean func_70686_a(Class targetClass) { return true; }

    protected void func_70619_bc() {
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.navigator.func_75501_e();
        this.func_70629_bd();
    }

    public void func_70659_e(float speed) {
        super.func_70659_e(speed);
        this.field_70701_bs = speed;
    }

    public boolean func_70085_c(EntityPlayer player) { return false; }

    /**
     * Only block collisions count here; Minecraft's also rejects spots that overlap other entities
     * or hold liquid.
     */
    public boolean func_70601_bi() {
        return this.field_70170_p.func_72945_a(this, this.field_70121_D).isEmpty();
    }

    public int func_70641_bl() { return 4; }

    public int func_70627_aG() { return 80; }

    protected String func_70639_aQ() { return null; }

    public int func_70646_bf() { return 40; }

    protected boolean func_70692_ba() { return true; }

    // ---- equipment: 0 held, 1-4 armor from boots to helmet ----

    public ItemStack func_70694_bm() { return this.equipment[0]; }

    public ItemStack func_71124_b(int slot) { return this.equipment[slot]; }

    public void func_70062_b(int slot, ItemStack stack) { this.equipment[slot] = stack; }

    protected void func_82160_b(boolean recentlyHit, int looting) {
        for (int slot = 0; slot < this.equipment.length; ++slot) {
            ItemStack stack = this.equipment[slot];
            boolean always = this.field_82174_bp[slot] > 1.0F;
            if (stack != null && (recentlyHit || always) && this.field_70146_Z.nextFloat() - looting * 0.01F < this.field_82174_bp[slot]) {
                // Unlike Minecraft, a dropped item that is not a guaranteed drop keeps its damage;
                // Minecraft gives such damageable items a random amount of wear first.
                this.func_70099_a(stack, 0.0F);
            }
        }
    }

    // ---- custom name ----

    public String func_94057_bL() { return this.customName; }

    public void func_94058_c(String name) { this.customName = name; }

    public boolean func_94056_bM() { return this.customName.length() > 0; }

    public void func_94061_f(boolean always) { this.alwaysRenderName = always; }

    public boolean func_94062_bN() { return this.alwaysRenderName; }

    public String func_70005_c_() {
        return this.func_94056_bM() ? this.customName : super.func_70005_c_();
    }

    // ---- NBT ----

    public void func_70014_b(NBTTagCompound tag) {
        // DropChances, CanPickUpLoot and PersistenceRequired are not written here as they are in
        // Minecraft.
        super.func_70014_b(tag);
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : this.equipment) {
            NBTTagCompound item = new NBTTagCompound();
            if (stack != null) stack.func_77955_b(item);
            list.func_74742_a(item);
        }
        tag.func_74782_a("Equipment", list);
        tag.func_74778_a("CustomName", this.customName);
        tag.func_74757_a("CustomNameVisible", this.alwaysRenderName);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74764_b("Equipment")) {
            NBTTagList list = tag.func_150295_c("Equipment", 10);
            for (int i = 0; i < this.equipment.length && i < list.func_74745_c(); ++i) {
                this.equipment[i] = ItemStack.func_77949_a(list.func_150305_b(i));
            }
        }
        if (tag.func_74764_b("CustomName")) this.customName = tag.func_74779_i("CustomName");
        this.alwaysRenderName = tag.func_74767_n("CustomNameVisible");
    }
}
