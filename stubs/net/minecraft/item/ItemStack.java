// Stand-in for Minecraft's ItemStack: an item with a count, a damage/metadata value and an optional NBT tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int itemDamage;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.itemDamage = Math.max(damage, 0);
    }

    /** Reads a stack written by {@link #func_77955_b}; null if the item id is unknown. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_150297_b("tag", 10)) stack.field_77990_d = tag.func_74775_l("tag");
        return stack;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(this.field_151002_e));
        tag.func_74774_a("Count", (byte) this.field_77994_a);
        tag.func_74777_a("Damage", (short) this.itemDamage);
        if (this.field_77990_d != null) tag.func_74782_a("tag", this.field_77990_d);
        return tag;
    }

    public Item func_77973_b() {
        return this.field_151002_e;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(this.field_151002_e, this.field_77994_a, this.itemDamage);
        if (this.field_77990_d != null) copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack part = new ItemStack(this.field_151002_e, amount, this.itemDamage);
        if (this.field_77990_d != null) part.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        this.field_77994_a -= amount;
        return part;
    }

    public int func_77960_j() {
        return this.itemDamage;
    }

    public void func_77964_b(int damage) {
        this.itemDamage = Math.max(damage, 0);
    }

    public int func_77958_k() {
        return this.field_151002_e.func_77612_l();
    }

    public int func_77976_d() {
        return this.field_151002_e.field_77777_bU;
    }

    /** Wears the stack down; past its max damage one item of it breaks. Creative players and unbreakable stacks take none. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        if (!this.field_151002_e.func_77645_m() || (this.field_77990_d != null && this.field_77990_d.func_74767_n("Unbreakable"))) return;
        // The full amount always applies here. Minecraft's version can lower it by chance when the
        // stack has the Unbreaking enchantment, and it counts a break in the player's stats.
        this.itemDamage += amount;
        if (this.itemDamage > this.func_77958_k()) {
            --this.field_77994_a;
            if (this.field_77994_a < 0) this.field_77994_a = 0;
            this.itemDamage = 0;
        }
    }

    public boolean func_77942_o() {
        return this.field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    public String func_77977_a() {
        return this.field_151002_e.func_77667_c(this);
    }

    /** The "display" tag's Name if set, else the item's name for this stack. */
    public String func_82833_r() {
        if (this.func_82837_s()) return this.field_77990_d.func_74775_l("display").func_74779_i("Name");
        return this.field_151002_e.func_77653_i(this);
    }

    public boolean func_82837_s() {
        return this.field_77990_d != null && this.field_77990_d.func_150297_b("display", 10)
                && this.field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
    }

    public EnumAction func_77975_n() {
        return this.field_151002_e.func_77661_b(this);
    }

    public int func_77988_m() {
        return this.field_151002_e.func_77626_a(this);
    }

    public String toString() {
        return this.field_77994_a + "x" + this.field_151002_e.func_77658_a() + "@" + this.itemDamage;
    }
}
