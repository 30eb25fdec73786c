// Stand-in for Minecraft's Item: the item registry (names and ids), item properties and the hooks items override, with plain defaults.
package net.minecraft.item;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Item {
    /** Every item by "domain:name" and by numeric id; ids from 256 up are free for items without a block. */
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced(256);
    protected static Random field_77697_d = new Random();
    /** Id of the attack-damage modifier a held weapon adds. */
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    public int field_77777_bU = 64;
    public IIcon field_77791_bV;
    private int maxDamage;
    private boolean hasSubtypes;
    private CreativeTabs tabToDisplayOn;
    private String unlocalizedName;
    private String iconString;

    static {
        registerItems();
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    /** The item registered under the block's name (the block's item form), or null. */
    public static Item func_150898_a(Block block) {
        String name = Block.field_149771_c.func_148750_c(block);
        return name == null ? null : (Item) field_150901_e.func_82594_a(name);
    }

    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int func_77612_l() {
        return this.maxDamage;
    }

    public Item func_77627_a(boolean subtypes) {
        this.hasSubtypes = subtypes;
        return this;
    }

    public boolean func_77645_m() {
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    /**
     * Here this only returns the item, whereas Minecraft's version also sets a flag that draws the
     * item held like a tool.
     */
    public Item func_77664_n() {
        return this;
    }

    /**
     * Ignored here, whereas Forge's version marks the item as not repairable.
     */
    public Item setNoRepair() {
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return this.tabToDisplayOn;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + this.unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + this.unlocalizedName;
    }

    /** No translations are loaded here, so the display name is the translation key. */
    public String func_77653_i(ItemStack stack) {
        return (this.func_77667_c(stack) + ".name").trim();
    }

    public Item func_111206_d(String texture) {
        this.iconString = texture;
        return this;
    }

    public String func_111208_A() {
        return this.iconString == null ? "MISSING_ICON_ITEM_" + func_150891_b(this) + "_" + this.unlocalizedName : this.iconString;
    }

    /**
     * Empty here, so field_77791_bV stays null, whereas Minecraft's version registers the icon
     * named by func_111208_A.
     */
    public void func_94581_a(IIconRegister register) {}

    public IIcon func_77617_a(int damage) {
        return this.field_77791_bV;
    }

    public IIcon func_77650_f(ItemStack stack) {
        return this.func_77617_a(stack.func_77960_j());
    }

    public IIcon getIcon(ItemStack stack, int pass) {
        return this.func_77650_f(stack);
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.field_77990_d != null && stack.field_77990_d.func_150297_b("ench", 9) ? EnumRarity.rare : EnumRarity.common;
    }

    public Multimap func_111205_h() {
        return HashMultimap.create();
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {}

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem) {}

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}

    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {}

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }

    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
        return false;
    }

    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player) {
        return true;
    }

    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
        return false;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77960_j() > 0 && this.func_77645_m();
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.func_77960_j() / (double) stack.func_77958_k();
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }

    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot) {
        return null;
    }

    /** The block the player looks at within 5 blocks, from the eyes along the look vector, or null. */
    public MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids) {
        Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 end = eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D);
        return world.func_147447_a(eyes, end, liquids, !liquids, false);
    }

    private static void registerItems() {
        for (Object o : Block.field_149771_c) {
            Block block = (Block) o;
            if (block != Block.func_149729_e(0)) {
                // Here each block's item is a plain Item with no block behaviour, whereas
                // Minecraft registers ItemBlock instances.
                field_150901_e.func_148756_a(Block.func_149682_b(block), Block.field_149771_c.func_148750_c(block), new Item());
            }
        }
        // Only a small set of items is registered here, and several are plain Item or ItemFood
        // where Minecraft uses dedicated subclasses.
        add(260, "apple", new ItemFood(4, 0.3F, false));
        add(261, "bow", new ItemBow());
        add(263, "coal", new Item().func_77627_a(true));
        add(264, "diamond", new Item());
        add(265, "iron_ingot", new Item());
        add(266, "gold_ingot", new Item());
        add(267, "iron_sword", new ItemSword(ToolMaterial.IRON));
        add(268, "wooden_sword", new ItemSword(ToolMaterial.WOOD));
        add(272, "stone_sword", new ItemSword(ToolMaterial.STONE));
        add(276, "diamond_sword", new ItemSword(ToolMaterial.EMERALD));
        add(280, "stick", new Item().func_77664_n());
        add(283, "golden_sword", new ItemSword(ToolMaterial.GOLD));
        add(287, "string", new Item());
        add(289, "gunpowder", new Item());
        add(296, "wheat", new Item());
        add(322, "golden_apple", new ItemFood(4, 1.2F, false).func_77848_i().func_77627_a(true));
        add(331, "redstone", new Item());
        add(334, "leather", new Item());
        add(339, "paper", new Item());
        add(344, "egg", new Item().func_77625_d(16));
        add(351, "dye", new Item().func_77627_a(true));
        add(353, "sugar", new Item());
        add(373, "potion", new ItemPotion());
        // No poison effect is set here, whereas Minecraft's spider eye always poisons for 5
        // seconds.
        add(375, "spider_eye", new ItemFood(2, 0.8F, false));
        add(388, "emerald", new Item());
        add(392, "potato", new ItemFood(1, 0.3F, false));
        add(399, "nether_star", new Item());
        add(401, "fireworks", new Item());
        add(406, "quartz", new Item());
    }

    private static void add(int id, String name, Item item) {
        // Here the registry name also serves as the unlocalized name, whereas Minecraft gives many
        // items a different unlocalized name.
        field_150901_e.func_148756_a(id, name, item.func_77655_b(name));
    }

    /** A tool material: its uses and damage (a class, so new ones can be made at run time). */
    public static final class ToolMaterial {
        public static final ToolMaterial WOOD = new ToolMaterial("WOOD", 59, 0.0F);
        public static final ToolMaterial STONE = new ToolMaterial("STONE", 131, 1.0F);
        public static final ToolMaterial IRON = new ToolMaterial("IRON", 250, 2.0F);
        public static final ToolMaterial EMERALD = new ToolMaterial("EMERALD", 1561, 3.0F);
        public static final ToolMaterial GOLD = new ToolMaterial("GOLD", 32, 0.0F);

        private final String name;
        private final int maxUses;
        private final float damageVsEntity;

        public ToolMaterial(String name, int maxUses, float damage) {
            this.name = name;
            this.maxUses = maxUses;
            this.damageVsEntity = damage;
        }

        public int func_77997_a() {
            return this.maxUses;
        }

        public float func_78000_c() {
            return this.damageVsEntity;
        }

        public String toString() {
            return this.name;
        }
    }
}
