package pelvaro.Mathioks.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.DecimalFormat;
import java.util.EnumMap;
import java.util.List;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

/**
 * Base class for ninja throwing-tool items (shuriken, kunai, ...).
 *
 *   Stats are configurable and synced to item stacks via NBT.
 *   Damage scales with player skills and tool mastery.
 *   Has optional melee mode with separate stats.
 *   Enforces the shurikenjutsu requirement for throwing.
 *   Supports chakra infusion, cycled with sneak + right-click.
 */
public abstract class NinjaToolItem extends Item {

    // 
    //  Shared config file
    // 

    public static Configuration shurikenjutsuConfiguration;

    // 
    //  Range (throw) stats
    // 

    protected double rangeBaseDamage = 3d;
    protected double rangeKenScaling = 0.0;
    protected double rangeShurikenScaling = 0.05;
    protected double rangeNinScaling = 0.0;
    protected double rangeTaiScaling = 0.0;
    protected double rangeGenScaling = 0.0;
    protected double rangeSummonScaling = 0.0;
    protected double rangeKinScaling = 0.0;
    protected double rangeSenScaling = 0.0;
    protected double rangeMedicalScaling = 0.0;
    protected double rangeDamageCap = -1;
    protected int throwCooldownTicks = 10;
    protected boolean consumeOnThrow = true;
    protected boolean canBePickedUp = true;

    // 
    //  Melee stats (only used by tools with a melee mode)
    // 

    protected double meleeBaseDamage = 3d;
    protected double meleeKenScaling = 0.05;
    protected double meleeShurikenScaling = 0.0;
    protected double meleeNinScaling = 0.0;
    protected double meleeTaiScaling = 0.0;
    protected double meleeGenScaling = 0.0;
    protected double meleeSummonScaling = 0.0;
    protected double meleeKinScaling = 0.0;
    protected double meleeSenScaling = 0.0;
    protected double meleeMedicalScaling = 0.0;
    protected double meleeDamageCap = -1;

    // 
    //  Requirements
    // 

    /** Minimum {@link ExtendedPlayer#getShurikenJutsu} required to throw this tool. */
    protected int shurikenjutsuRequirement = 0;
    /** Kenjutsu requirement shown in the tooltip of melee-capable tools. */
    protected int kenjutsuRequirement = 0;

    // 
    //  Throw and chakra settings
    // 

    /** Throw launch speed in blocks/tick. */
    protected float throwVelocity = 1.4f;
    /** Chakra consumed per throw. Deducted AFTER a successful throw, only when not in creative. */
    protected int chakraCost = 0;

    /** Additional chakra consumed per throw when a non-NONE element is selected via sneak-cycle. */
    protected int chakraInfusionCost = 5;

    /** Timestamp of the last config reload, used to detect changes. */
    protected long lastConfigReload = 0L;

    public int getShurikenjutsuRequirement() { return shurikenjutsuRequirement; }
    public int getKenjutsuRequirement()      { return kenjutsuRequirement; }

    public NinjaToolItem() {
        this.func_77625_d(64);
        this.func_77656_e(0);
        this.func_77637_a(CreativeTabLoader.tabWeapons);
        this.func_77655_b(this.getClass().getSimpleName());
        // Register the most "basic" item per ToolType.
        ToolType t = this.getToolType();
        // GENERIC tools are never registered, so findItemForType(GENERIC) returns null.
        if (t != null && t != ToolType.GENERIC) {
            NinjaToolItem existing = BY_TYPE.get(t);
            // A MassThrowTool only keeps a ToolType slot until a plain tool of that type is built.
            // Among tools of the same kind, the first one constructed wins.
            boolean newIsBasic = !(this instanceof MassThrowTool);
            boolean existingIsBasic = existing != null && !(existing instanceof MassThrowTool);
            if (existing == null || (newIsBasic && !existingIsBasic)) {
                BY_TYPE.put(t, this);
            }
        }
    }

    /**
     * EnumMap gives one entry per ToolType. It is filled during item construction and is not
     * synchronized.
     */
    private static final EnumMap<ToolType, NinjaToolItem> BY_TYPE = new EnumMap<>(ToolType.class);

    /** Look up the registered item for a {@link ToolType}; null when none. */
    public static NinjaToolItem findItemForType(ToolType t) { return BY_TYPE.get(t); }

    /**
     * Throw a SINGLE tool of this type from a scroll. Applies the item's
     * damage, pickup, mastery and infusion settings; the spawned projectile
     * reduces invulnerability frames on hit and can never be picked up.
     *
     * @param scrollStack the physical scroll being cast; used for chakra infusion NBT
     * @return always true
     */
    public boolean throwOneFromScroll(net.minecraft.item.ItemStack scrollStack,
                                      World world, EntityPlayer player,
                                      ExtendedPlayer props) {
        world.func_72956_a(player, "random.bow", 0.5f, 0.4f /
                (field_77697_d.nextFloat() * 0.4f + 0.8f));
        if (!world.field_72995_K) {
            Entity projectile = createProjectile(world, player, scrollStack, throwVelocity);
            if (projectile != null) {
                applyProjectileDamage(projectile, props, scrollStack);
                applyPickupConfig(projectile);
                applyMasteryScaling(projectile, props, player, throwVelocity);
                applyInfusion(projectile, scrollStack, player);
                if (projectile instanceof EntityThrownNinjaTool) {
                    EntityThrownNinjaTool tool = (EntityThrownNinjaTool) projectile;
                    // These setters run after applyPickupConfig, so for scroll throws they
                    // override whatever the item's config chose.
                    tool.setReduceIFramesOnHit(true);
                    // Scroll-thrown tools can never be picked up.
                    tool.setPickupAllowed(false);
                }
                world.func_72838_d(projectile);
            }
            // XP is granted on the server even when createProjectile returned null.
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
        }
        return true;
    }

    // 
    //  Per-tool overrides
    // 

    /**
     * @return true if this tool has a melee mode (kenjutsu hit).
     */
    public boolean hasMelee() { return true; }

    /**
     * @return the ToolType associated with this weapon.
     */
    public ToolType getToolType() { return ToolType.GENERIC; }

    /**
     * @return true to include pickup config in this item's config/NBT.
     */
    public boolean respectsPickupConfig() {
        return true;
    }
    /**
     * @return true if this weapon accepts a chakra infusion via the
     * shift-to-cycle mechanic. Override to opt out.
     */
    public boolean isInfusable() { return true; }

    /** NBT key used to persist the chosen infusion on the item stack. */
    public static final String NBT_INFUSION = "ChakraInfusion";

    /**
     * Return the current chakra infusion for this stack.
     * Returns {@link ChakraInfusion#NONE} when the stack has no tag.
     */
    public static ChakraInfusion getInfusion(ItemStack stack) {
        // A stack with no tag counts as NONE.
        if (stack == null || stack.field_77990_d == null) return ChakraInfusion.NONE;
        return ChakraInfusion.fromName(stack.field_77990_d.func_74779_i(NBT_INFUSION));
    }

    /** Persist the chosen infusion on the stack (NONE clears the key). */
    public static void setInfusion(ItemStack stack, ChakraInfusion infusion) {
        if (stack == null) return;
        // A tag is created even when only clearing, so the stack always has a compound after this
        // call.
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        // Null is treated like NONE and removes the key, so a stack never stores a NONE name.
        if (infusion == null || infusion == ChakraInfusion.NONE) {
            stack.field_77990_d.func_82580_o(NBT_INFUSION);
        } else {
            stack.field_77990_d.func_74778_a(NBT_INFUSION, infusion.name());
        }
    }

    /**
     * Apply {@link EntityThrownNinjaTool#setPickupItemOverride(Item)} and
     * (if {@link #respectsPickupConfig()}) {@link EntityThrownNinjaTool#setPickupAllowed(boolean)}
     * to a freshly-created projectile.
     */
    protected final void applyPickupConfig(Entity projectile) {
        if (!(projectile instanceof EntityThrownNinjaTool)) return;
        EntityThrownNinjaTool e = (EntityThrownNinjaTool) projectile;
        // The pickup item is set even when respectsPickupConfig() is false. In that case the
        // entity keeps its own pickup setting.
        e.setPickupItemOverride(this);
        if (respectsPickupConfig()) {
            // Pickup needs both flags. A tool that is not consumed on throw never drops a pickup,
            // even when CanBePickedUp is true.
            boolean parentPickup = canBePickedUp && consumeOnThrow;
            e.setPickupAllowed(parentPickup);
        }
    }

    /**
     * Create the in-world projectile for this tool, or null if none.
     */
    protected abstract Entity createProjectile(World world, EntityPlayer player,
                                                ItemStack stack, float velocity);

    /**
     * Ninja tools have no durability.
     */
    @Override
    public boolean func_77645_m() { return false; }

    // 
    //  Config (load / save / read / write)
    // 

    /**
     * Load shared + this-item-specific properties from the config file.
     */
    public void loadConfig() {
        // With no shared configuration the tool keeps its field defaults and lastConfigReload
        // stays 0.
        if (shurikenjutsuConfiguration == null) return;

        // The section is the lower-cased simple class name, so two tool classes with the same
        // simple name share one section.
        String section = this.getClass().getSimpleName().toLowerCase();

        this.readConfig(section);

        ConfigCategory category = shurikenjutsuConfiguration.getCategory(section);
        // The section is removed after it has been read and is then rebuilt by writeConfig, so
        // keys this tool no longer writes (melee keys when hasMelee() is false, pickup or infusion
        // keys when opted out) drop out of the file. readConfig must run first, or the values
        // would be lost with the category.
        shurikenjutsuConfiguration.removeCategory(category);

        // Rewrites every key from the current field values, so a value read in readConfig is kept
        // even though its section was just removed.
        this.writeConfig(section);

        if (shurikenjutsuConfiguration.hasChanged()) {
            shurikenjutsuConfiguration.save();
        }
        // Set only after a successful load. func_77663_a compares this against the timestamp
        // stored on each stack to decide when to push fresh stats into the stack's NBT.
        this.lastConfigReload = System.currentTimeMillis();
    }

    /**
     * Read all config properties for this tool from the given section.
     */
    @SuppressWarnings("Duplicates")
    protected void readConfig(String section) {
        this.rangeBaseDamage = shurikenjutsuConfiguration.get(section, "A RangeBaseDamage", rangeBaseDamage).getDouble();
        this.rangeShurikenScaling = shurikenjutsuConfiguration.get(section, "B RangeShurikenScaling", rangeShurikenScaling).getDouble();
        this.rangeNinScaling = shurikenjutsuConfiguration.get(section, "C RangeNinScaling", rangeNinScaling).getDouble();
        this.rangeTaiScaling = shurikenjutsuConfiguration.get(section, "D RangeTaiScaling", rangeTaiScaling).getDouble();
        this.rangeGenScaling = shurikenjutsuConfiguration.get(section, "E RangeGenScaling", rangeGenScaling).getDouble();
        this.rangeKenScaling = shurikenjutsuConfiguration.get(section, "F RangeKenScaling", rangeKenScaling).getDouble();
        this.rangeSummonScaling = shurikenjutsuConfiguration.get(section, "G RangeSummonScaling", rangeSummonScaling).getDouble();
        this.rangeKinScaling = shurikenjutsuConfiguration.get(section, "H RangeKinScaling", rangeKinScaling).getDouble();
        this.rangeSenScaling = shurikenjutsuConfiguration.get(section, "I RangeSenScaling", rangeSenScaling).getDouble();
        this.rangeMedicalScaling = shurikenjutsuConfiguration.get(section, "J RangeMedicalScaling", rangeMedicalScaling).getDouble();
        this.rangeDamageCap = shurikenjutsuConfiguration.get(section, "K RangeDamageCap", rangeDamageCap).getDouble();
        this.throwCooldownTicks = shurikenjutsuConfiguration.get(section, "L ThrowCooldownTicks", throwCooldownTicks).getInt();
        // When the tool opts out, canBePickedUp keeps its current value and is not read from the
        // file.
        if(this.respectsPickupConfig()) {
            this.canBePickedUp = shurikenjutsuConfiguration.get(section, "L1 CanBePickedUp", canBePickedUp).getBoolean(canBePickedUp);
        }
        this.consumeOnThrow = shurikenjutsuConfiguration.get(section, "M ConsumeOnThrow", consumeOnThrow).getBoolean(consumeOnThrow);
        this.shurikenjutsuRequirement = shurikenjutsuConfiguration.get(section, "N ShurikenjutsuRequirement", shurikenjutsuRequirement).getInt();
        this.kenjutsuRequirement = shurikenjutsuConfiguration.get(section, "O KenjutsuRequirement", kenjutsuRequirement).getInt();
        this.chakraCost = shurikenjutsuConfiguration.get(section, "O1 ChakraCost", chakraCost).getInt();
        // A tool that is not infusable keeps its default infusion cost of 5. It is still synced to
        // NBT even though it is never charged.
        if (this.isInfusable()) {
            this.chakraInfusionCost = shurikenjutsuConfiguration.get(section, "O2 ChakraInfusionCost", chakraInfusionCost).getInt();
        }

        // Melee keys are read only for melee tools, so their fields keep defaults otherwise.
        if (this.hasMelee()) {
            this.meleeBaseDamage = shurikenjutsuConfiguration.get(section, "P MeleeBaseDamage", meleeBaseDamage).getDouble();
            this.meleeKenScaling = shurikenjutsuConfiguration.get(section, "Q MeleeKenScaling", meleeKenScaling).getDouble();
            this.meleeShurikenScaling = shurikenjutsuConfiguration.get(section, "R MeleeShurikenScaling", meleeShurikenScaling).getDouble();
            this.meleeNinScaling = shurikenjutsuConfiguration.get(section, "S MeleeNinScaling", meleeNinScaling).getDouble();
            this.meleeTaiScaling = shurikenjutsuConfiguration.get(section, "T MeleeTaiScaling", meleeTaiScaling).getDouble();
            this.meleeGenScaling = shurikenjutsuConfiguration.get(section, "U MeleeGenScaling", meleeGenScaling).getDouble();
            this.meleeSummonScaling = shurikenjutsuConfiguration.get(section, "V MeleeSummonScaling", meleeSummonScaling).getDouble();
            this.meleeKinScaling = shurikenjutsuConfiguration.get(section, "W MeleeKinScaling", meleeKinScaling).getDouble();
            this.meleeSenScaling = shurikenjutsuConfiguration.get(section, "X MeleeSenScaling", meleeSenScaling).getDouble();
            this.meleeMedicalScaling = shurikenjutsuConfiguration.get(section, "Y MeleeMedicalScaling", meleeMedicalScaling).getDouble();
            this.meleeDamageCap = shurikenjutsuConfiguration.get(section, "Z MeleeDamageCap", meleeDamageCap).getDouble();
        }
    }

    /**
     * Write all config properties for this tool into the given section.
     */
    @SuppressWarnings("Duplicates")
    protected void writeConfig(String section) {
        shurikenjutsuConfiguration.get(section, "A RangeBaseDamage", 5d).set(rangeBaseDamage);
        shurikenjutsuConfiguration.get(section, "B RangeShurikenScaling", 0.05).set(rangeShurikenScaling);
        shurikenjutsuConfiguration.get(section, "C RangeNinScaling", 0d).set(rangeNinScaling);
        shurikenjutsuConfiguration.get(section, "D RangeTaiScaling", 0d).set(rangeTaiScaling);
        shurikenjutsuConfiguration.get(section, "E RangeGenScaling", 0d).set(rangeGenScaling);
        shurikenjutsuConfiguration.get(section, "F RangeKenScaling", 0d).set(rangeKenScaling);
        shurikenjutsuConfiguration.get(section, "G RangeSummonScaling", 0d).set(rangeSummonScaling);
        shurikenjutsuConfiguration.get(section, "H RangeKinScaling", 0d).set(rangeKinScaling);
        shurikenjutsuConfiguration.get(section, "I RangeSenScaling", 0d).set(rangeSenScaling);
        shurikenjutsuConfiguration.get(section, "J RangeMedicalScaling", 0d).set(rangeMedicalScaling);
        shurikenjutsuConfiguration.get(section, "K RangeDamageCap", -1d).set(rangeDamageCap);
        shurikenjutsuConfiguration.get(section, "L ThrowCooldownTicks", 10).set(throwCooldownTicks);
        if(this.respectsPickupConfig()) {
            shurikenjutsuConfiguration.get(section, "L1 CanBePickedUp", true).set(canBePickedUp);
        }
        shurikenjutsuConfiguration.get(section, "M ConsumeOnThrow", true).set(consumeOnThrow);

        shurikenjutsuConfiguration.get(section, "N ShurikenjutsuRequirement", 0).set(shurikenjutsuRequirement);
        shurikenjutsuConfiguration.get(section, "O KenjutsuRequirement", 0).set(kenjutsuRequirement);
        shurikenjutsuConfiguration.get(section, "O1 ChakraCost", 0).set(chakraCost);
        if (this.isInfusable()) {
            shurikenjutsuConfiguration.get(section, "O2 ChakraInfusionCost", 5).set(chakraInfusionCost);
        }

        if (this.hasMelee()) {
            shurikenjutsuConfiguration.get(section, "P MeleeBaseDamage", 5d).set(meleeBaseDamage);
            shurikenjutsuConfiguration.get(section, "Q MeleeKenScaling", 0.05).set(meleeKenScaling);
            shurikenjutsuConfiguration.get(section, "R MeleeShurikenScaling", 0d).set(meleeShurikenScaling);
            shurikenjutsuConfiguration.get(section, "S MeleeNinScaling", 0d).set(meleeNinScaling);
            shurikenjutsuConfiguration.get(section, "T MeleeTaiScaling", 0d).set(meleeTaiScaling);
            shurikenjutsuConfiguration.get(section, "U MeleeGenScaling", 0d).set(meleeGenScaling);
            shurikenjutsuConfiguration.get(section, "V MeleeSummonScaling", 0d).set(meleeSummonScaling);
            shurikenjutsuConfiguration.get(section, "W MeleeKinScaling", 0d).set(meleeKinScaling);
            shurikenjutsuConfiguration.get(section, "X MeleeSenScaling", 0d).set(meleeSenScaling);
            shurikenjutsuConfiguration.get(section, "Y MeleeMedicalScaling", 0d).set(meleeMedicalScaling);
            shurikenjutsuConfiguration.get(section, "Z MeleeDamageCap", -1d).set(meleeDamageCap);
        }
    }

    /**
     * Write all tool properties to an NBT tag (for syncing to item stacks).
     */
    public NBTTagCompound writeToNBT(NBTTagCompound c) {
        c.func_74780_a("rangeBaseDamage", rangeBaseDamage);
        c.func_74780_a("rangeKenScaling", rangeKenScaling);
        c.func_74780_a("rangeShurikenScaling", rangeShurikenScaling);
        c.func_74780_a("rangeNinScaling", rangeNinScaling);
        c.func_74780_a("rangeTaiScaling", rangeTaiScaling);
        c.func_74780_a("rangeGenScaling", rangeGenScaling);
        c.func_74780_a("rangeSummonScaling", rangeSummonScaling);
        c.func_74780_a("rangeKinScaling", rangeKinScaling);
        c.func_74780_a("rangeSenScaling", rangeSenScaling);
        c.func_74780_a("rangeMedicalScaling", rangeMedicalScaling);
        c.func_74780_a("rangeDamageCap", rangeDamageCap);
        c.func_74768_a("throwCooldownTicks", throwCooldownTicks);
        // Written even when pickup config is not respected, and read back unconditionally.
        c.func_74757_a("canBePickedUp", canBePickedUp);
        c.func_74757_a("consumeOnThrow", consumeOnThrow);

        c.func_74768_a("shurikenjutsuRequirement", shurikenjutsuRequirement);
        c.func_74768_a("kenjutsuRequirement", kenjutsuRequirement);
        c.func_74768_a("chakraCost", chakraCost);
        c.func_74768_a("chakraInfusionCost", chakraInfusionCost);

        // Melee stats go into the tag only for melee tools. readFromNBT checks for each key, so
        // the missing keys leave the fields unchanged.
        if (this.hasMelee()) {
            c.func_74780_a("meleeBaseDamage", meleeBaseDamage);
            c.func_74780_a("meleeKenScaling", meleeKenScaling);
            c.func_74780_a("meleeShurikenScaling", meleeShurikenScaling);
            c.func_74780_a("meleeNinScaling", meleeNinScaling);
            c.func_74780_a("meleeTaiScaling", meleeTaiScaling);
            c.func_74780_a("meleeGenScaling", meleeGenScaling);
            c.func_74780_a("meleeSummonScaling", meleeSummonScaling);
            c.func_74780_a("meleeKinScaling", meleeKinScaling);
            c.func_74780_a("meleeSenScaling", meleeSenScaling);
            c.func_74780_a("meleeMedicalScaling", meleeMedicalScaling);
            c.func_74780_a("meleeDamageCap", meleeDamageCap);
        }
        return c;
    }

    /**
     * Read all tool properties from an NBT tag.
     * Uses "contains" checks to avoid overwriting with defaults if a field is missing.
     */
    public void readFromNBT(NBTTagCompound c) {
        // A key absent from the tag leaves the current field value untouched, so partial tags
        // never reset stats.
        if (c.func_74764_b("rangeBaseDamage")) rangeBaseDamage = c.func_74769_h("rangeBaseDamage");
        if (c.func_74764_b("rangeKenScaling")) rangeKenScaling = c.func_74769_h("rangeKenScaling");
        if (c.func_74764_b("rangeShurikenScaling")) rangeShurikenScaling = c.func_74769_h("rangeShurikenScaling");
        if (c.func_74764_b("rangeNinScaling")) rangeNinScaling = c.func_74769_h("rangeNinScaling");
        if (c.func_74764_b("rangeTaiScaling")) rangeTaiScaling = c.func_74769_h("rangeTaiScaling");
        if (c.func_74764_b("rangeGenScaling")) rangeGenScaling = c.func_74769_h("rangeGenScaling");
        if (c.func_74764_b("rangeSummonScaling")) rangeSummonScaling = c.func_74769_h("rangeSummonScaling");
        if (c.func_74764_b("rangeKinScaling")) rangeKinScaling = c.func_74769_h("rangeKinScaling");
        if (c.func_74764_b("rangeSenScaling")) rangeSenScaling = c.func_74769_h("rangeSenScaling");
        if (c.func_74764_b("rangeMedicalScaling")) rangeMedicalScaling = c.func_74769_h("rangeMedicalScaling");
        if (c.func_74764_b("rangeDamageCap")) rangeDamageCap = c.func_74769_h("rangeDamageCap");
        if (c.func_74764_b("throwCooldownTicks")) throwCooldownTicks = c.func_74762_e("throwCooldownTicks");
        if (c.func_74764_b("canBePickedUp")) canBePickedUp = c.func_74767_n("canBePickedUp");
        if (c.func_74764_b("consumeOnThrow")) consumeOnThrow = c.func_74767_n("consumeOnThrow");
        if (c.func_74764_b("shurikenjutsuRequirement")) shurikenjutsuRequirement = c.func_74762_e("shurikenjutsuRequirement");
        if (c.func_74764_b("kenjutsuRequirement")) kenjutsuRequirement = c.func_74762_e("kenjutsuRequirement");
        if (c.func_74764_b("chakraCost")) chakraCost = c.func_74762_e("chakraCost");
        if (c.func_74764_b("chakraInfusionCost")) chakraInfusionCost = c.func_74762_e("chakraInfusionCost");

        if (c.func_74764_b("meleeBaseDamage")) meleeBaseDamage = c.func_74769_h("meleeBaseDamage");
        if (c.func_74764_b("meleeKenScaling")) meleeKenScaling = c.func_74769_h("meleeKenScaling");
        if (c.func_74764_b("meleeShurikenScaling")) meleeShurikenScaling = c.func_74769_h("meleeShurikenScaling");
        if (c.func_74764_b("meleeNinScaling")) meleeNinScaling = c.func_74769_h("meleeNinScaling");
        if (c.func_74764_b("meleeTaiScaling")) meleeTaiScaling = c.func_74769_h("meleeTaiScaling");
        if (c.func_74764_b("meleeGenScaling")) meleeGenScaling = c.func_74769_h("meleeGenScaling");
        if (c.func_74764_b("meleeSummonScaling")) meleeSummonScaling = c.func_74769_h("meleeSummonScaling");
        if (c.func_74764_b("meleeKinScaling")) meleeKinScaling = c.func_74769_h("meleeKinScaling");
        if (c.func_74764_b("meleeSenScaling")) meleeSenScaling = c.func_74769_h("meleeSenScaling");
        if (c.func_74764_b("meleeMedicalScaling")) meleeMedicalScaling = c.func_74769_h("meleeMedicalScaling");
        if (c.func_74764_b("meleeDamageCap")) meleeDamageCap = c.func_74769_h("meleeDamageCap");
    }

    // 
    //  Damage calculation
    // 

    /**
     * Calculate range damage for this weapon: base plus per-skill scaling,
     * times the player's mode multiplier, capped when a positive cap is set.
     */
    public double getRangeDamage(ExtendedPlayer props, ItemStack stack) {
        double base = rangeBaseDamage
                + props.getShurikenJutsu()   * rangeShurikenScaling
                + props.getNinjutsu()         * rangeNinScaling
                + props.getTaijutsu()         * rangeTaiScaling
                + props.getGenjutsu()         * rangeGenScaling
                + props.getKenjutsu()         * rangeKenScaling
                + props.getSummoning()        * rangeSummonScaling
                + props.getKinjutsu()         * rangeKinScaling
                + props.getSenjutsu()         * rangeSenScaling
                + props.getMedical()          * rangeMedicalScaling;
        // The mode multiplier scales the whole sum including the base, and it is applied before
        // the cap.
        double total = base * ModeMultiplierHandler.getModeMultiplier(props);
        // A cap of zero or below means uncapped, and -1 is the default. Example: base 3 + 40
        // Shurikenjutsu × 0.05 = 5, times a mode multiplier of 2 gives 10; with a cap of 8 the
        // result is 8.
        return rangeDamageCap > 0 && total > rangeDamageCap ? rangeDamageCap : total;
    }

    /**
     * Calculate melee damage for this weapon: base plus per-skill scaling,
     * times the player's mode multiplier, capped when a positive cap is set.
     */
    public double getMeleeDamage(ExtendedPlayer props, ItemStack stack) {
        double base = meleeBaseDamage
                + props.getShurikenJutsu()   * meleeShurikenScaling
                + props.getNinjutsu()         * meleeNinScaling
                + props.getTaijutsu()         * meleeTaiScaling
                + props.getGenjutsu()         * meleeGenScaling
                + props.getKenjutsu()         * meleeKenScaling
                + props.getSummoning()        * meleeSummonScaling
                + props.getKinjutsu()         * meleeKinScaling
                + props.getSenjutsu()         * meleeSenScaling
                + props.getMedical()          * meleeMedicalScaling;
        double total = base * ModeMultiplierHandler.getModeMultiplier(props);
        // Same capping rule as the range damage: the cap applies only when it is positive.
        return meleeDamageCap > 0 && total > meleeDamageCap ? meleeDamageCap : total;
    }

    // 
    //  Throw logic (called when player right-clicks with this item held)
    // 

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return stack;

        // 
        // Sneak + right-click cycles the chakra infusion (server side)
        // instead of throwing.
        // 
        if (this.isInfusable() && player.func_70093_af()) {
            if (!world.field_72995_K) {
                cycleInfusion(stack, player, props);
            }
            // Returns on both sides without throwing; only the server changes the infusion.
            return stack;   // never throw on a sneak click
        }

        // Enforce shurikenjutsu requirement to throw
        if (props.getShurikenJutsu() < shurikenjutsuRequirement) {
            if (!world.field_72995_K) {
                sendMessage(player, "You need " + shurikenjutsuRequirement + " Shurikenjutsu to throw this.");
            }
            return stack;
        }

        // Pre-check chakra cost for infused throws (infusion adds its own cost)
        int infusionExtra = this.isInfusable() && getInfusion(stack) != ChakraInfusion.NONE
                ? this.chakraInfusionCost
                : 0;
        // The infusion surcharge counts only for infusable tools with a non-NONE element. Example:
        // a cost of 2 plus an infusion cost of 5 requires 7 chakra.
        int totalCost = this.chakraCost + infusionExtra;
        // The chakra check comes before the cooldown check, so the shortage message can appear
        // while the tool is still cooling down.
        if (totalCost > 0 && props.getCurrentChakra() < totalCost) {
            if (!world.field_72995_K) {
                sendMessage(player, "Not enough Chakra (need " + totalCost + ").");
            }
            return stack;
        }

        // Check cooldown via NBT
        if (stack.field_77990_d != null && stack.field_77990_d.func_74762_e("ThrowCooldown") > 0) {
            return stack;
        }

        // 
        // Standard single throw logic
        // 
        this.throwOne(stack, world, player, props);

        // Deduct total chakra cost on success (not in creative)
        if (totalCost > 0 && !player.field_71075_bZ.field_75098_d) {
            props.consumeChakra(totalCost);
        }

        // Set cooldown via NBT on the current ItemStack
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        // The cooldown is set in creative mode too. A value of 0 or less means the next throw is
        // not blocked.
        stack.field_77990_d.func_74768_a("ThrowCooldown", this.throwCooldownTicks);

        return stack;
    }

    /**
     * Cycle this stack's chakra infusion to the next element available to
     * the player. If the player's tool mastery cannot chakra-infuse yet, the
     * cycle is rejected with a message and any saved infusion is cleared.
     */
    private void cycleInfusion(ItemStack stack, EntityPlayer player, ExtendedPlayer props) {
        int level = props.getToolLevel(this.getToolType());
        // If mastery is too low, any stored element is removed, so a locked tool never keeps an
        // infusion.
        if (!ShurikenjutsuMastery.canChakraInfuse(level)) {
            if (getInfusion(stack) != ChakraInfusion.NONE) {
                setInfusion(stack, ChakraInfusion.NONE);
            }
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Chakra Infusion locked \u2014 requires "
                            + this.getToolType().getDisplayName() + " mastery "
                            + 20 + " (currently " + level + ")."));
            return;
        }
        ChakraInfusion current = getInfusion(stack);
        // The next element comes from those available to this player.
        ChakraInfusion next = current.nextAvailable(props);
        setInfusion(stack, next);
        player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.AQUA + next.displayName));
    }

    /**
     * Spawn and launch a single projectile, then consume one item if configured.
     * Subclasses may override this for different throw behaviour.
     */
    protected void throwOne(ItemStack stack, World world, EntityPlayer player, ExtendedPlayer props) {
        world.func_72956_a(player, "random.bow", 0.5f, 0.4f / (field_77697_d.nextFloat() * 0.4f + 0.8f));

        if (!world.field_72995_K) {
            Entity projectile = createProjectile(world, player, stack, this.throwVelocity);
            if (projectile != null) {
                applyProjectileDamage(projectile, props, stack);
                applyPickupConfig(projectile);
                applyMasteryScaling(projectile, props, player, this.throwVelocity);
                applyInfusion(projectile, stack, player);
                world.func_72838_d(projectile);
            }
            // As with scroll throws, XP is granted even when no projectile was spawned.
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
        }

        // The stack shrinks on both sides. Creative players keep their items even when
        // ConsumeOnThrow is true.
        if (this.consumeOnThrow && !player.field_71075_bZ.field_75098_d) {
            stack.field_77994_a--;
        }
    }

    /**
     * Apply the stack's chakra infusion (NONE when the tool is not infusable)
     * to the spawned projectile. No-op when the spawned projectile is not an
     * {@link EntityThrownNinjaTool}.
     */
    protected void applyInfusion(Entity projectile, ItemStack stack,
                                  EntityPlayer player) {
        if (!(projectile instanceof EntityThrownNinjaTool)) return;
        ChakraInfusion ci = this.isInfusable()
                ? getInfusion(stack)
                : ChakraInfusion.NONE;
        EntityThrownNinjaTool tool = (EntityThrownNinjaTool) projectile;
        tool.setInfusion(ci);
        // Re-aim with the infusion's velocity multiplier; this runs after
        // the mastery re-aim, so the multiplier sticks.
        if (ci.velocityMultiplier() != 1.0f) {
            // The projectile is re-aimed from throwVelocity rather than from the mastery-scaled
            // speed. Example: 1.4 × 1.5 = 2.1, whatever mastery level the player has. A multiplier
            // of exactly 1.0 leaves the mastery aim in place.
            tool.reaimFromPlayer(player, this.throwVelocity * ci.velocityMultiplier());
        }
    }

    /**
     * Set the projectile's damage from range damage scaled by mastery level.
     * No-op for projectiles other than {@link EntityThrownNinjaTool} or
     * {@link EntityArrow}.
     */
    protected void applyProjectileDamage(Entity projectile, ExtendedPlayer props, ItemStack stack) {
        int masteryLevel = props.getToolLevel(this.getToolType());
        // Mastery scaling is applied on top of the capped range damage, so the result can exceed
        // rangeDamageCap if scaleDamage increases it.
        double dmg = ShurikenjutsuMastery.scaleDamage(getRangeDamage(props, stack), masteryLevel);
        if (projectile instanceof EntityThrownNinjaTool) {
            ((EntityThrownNinjaTool) projectile).setDamage(dmg);
        } else if (projectile instanceof EntityArrow) {
            ((EntityArrow) projectile).func_70239_b(dmg);
        }
    }

    /**
     * Apply level-based velocity and inaccuracy scaling to a freshly created
     * projectile, then re-aim it using the scaled velocity. Must be called
     * after {@link #createProjectile} and before the projectile is spawned.
     * No-op for non-{@link EntityThrownNinjaTool} projectiles.
     */
    protected void applyMasteryScaling(Entity projectile, ExtendedPlayer props, EntityPlayer thrower, float baseVelocity) {
        if (!(projectile instanceof EntityThrownNinjaTool)) return;
        EntityThrownNinjaTool tool = (EntityThrownNinjaTool) projectile;
        int masteryLevel = props.getToolLevel(this.getToolType());
        // Scaled inaccuracy starts from 1.0, so it is a multiplier on the entity's spread rather
        // than an absolute value.
        float scaledVelocity = ShurikenjutsuMastery.scaleVelocity(baseVelocity, masteryLevel);
        float scaledInaccuracy = ShurikenjutsuMastery.scaleInaccuracy(1.0f, masteryLevel);
        tool.setInaccuracyMultiplier(scaledInaccuracy);
        // Re-aims after createProjectile has already aimed the projectile. applyInfusion can
        // re-aim again afterwards.
        tool.reaimFromPlayer(thrower, scaledVelocity);
    }

    /** XP awarded per throw. Override to grant a different amount. */
    protected int getXpPerThrow() { return 1; }

    // 
    //  Use-action and item tick (config reloading)
    // 

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;

        if (!world.field_72995_K) {
            // Push the current config stats to the stack's NBT when stale.
            if (stack.field_77990_d == null) {
                stack.field_77990_d = new NBTTagCompound();
            }
            long nbtLastReload = stack.field_77990_d.func_74763_f("lastConfigReload");
            // A missing key reads as 0, which forces the first write on a new stack. After that
            // the stack is refreshed only when this item's config has been reloaded more recently
            // than the stack last was.
            if (nbtLastReload == 0L || nbtLastReload < this.lastConfigReload) {
                // Writes over the existing tag, so chakra infusion and cooldown keys already on
                // the stack are kept.
                this.writeToNBT(stack.field_77990_d);
                stack.field_77990_d.func_74772_a("lastConfigReload", this.lastConfigReload);
            }

            // Decrement cooldown
            if (stack.field_77990_d.func_74764_b("ThrowCooldown")) {
                int cd = stack.field_77990_d.func_74762_e("ThrowCooldown");
                // A cooldown of N is counted down once per update and the key is removed when it
                // reaches 1. With the default 10, a throw is blocked for 10 updates of this stack.
                if (cd > 1) {
                    stack.field_77990_d.func_74768_a("ThrowCooldown", cd - 1);
                } else {
                    stack.field_77990_d.func_82580_o("ThrowCooldown");
                }
            }

            // Clear an infusion the holder no longer qualifies for.
            if (this.isInfusable()) {
                ChakraInfusion current = getInfusion(stack);
                if (current != ChakraInfusion.NONE) {
                    ExtendedPlayer props = ExtendedPlayer.get(player);
                    boolean masteryOk = props != null && ShurikenjutsuMastery.canChakraInfuse(props.getToolLevel(this.getToolType()));
                    // props is only dereferenced when masteryOk is true, and that requires props
                    // to be non-null.
                    if (!masteryOk || !current.isAvailable(props)) {
                        // Covers a holder who lost the mastery level or the element after choosing
                        // it, so an infusion never outlives the player's qualification.
                        setInfusion(stack, ChakraInfusion.NONE);
                    }
                }
            }
        }
    }

    // 
    //  Melee hit
    // 

    // Melee hits have no extra effect on the item.
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return true;
    }

    // Tools without a melee mode skip the superclass swing handling.
    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        // Tools without a melee mode return false without calling super.
        if (!hasMelee()) return false;
        return super.onEntitySwing(entityLiving, stack);
    }


    // 
    //  Tooltip and misc
    // 

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Copies the stack's synced stats into this item's shared fields before they are shown.
        // Every stack of this item reads the same fields, so the last stack rendered sets what the
        // other methods see until they are overwritten again.
        if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b("rangeBaseDamage")) {
            this.readFromNBT(stack.field_77990_d);
        }
        ExtendedPlayer props = ExtendedPlayer.get(player);
        ToolType type = this.getToolType();
        // Without player data the level falls back to 1. The damage and mastery lines below are
        // then skipped anyway, since they need props.
        int level = props == null ? 1 : props.getToolLevel(type);

        // Shift toggles between the live throw preview and a full list of
        // every configured scaling coefficient.
        boolean detailed = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
        // While shift is held, only the scaling breakdown is shown; the live damage and mastery
        // lines are skipped.
        if (detailed) {
            addScalingDetails(list);
            return;
        }

        // 0. Currently-selected chakra infusion (the live state).
        if (this.isInfusable()) {
            ChakraInfusion ci = getInfusion(stack);
            if (ci != ChakraInfusion.NONE) {
                list.add(EnumChatFormatting.AQUA + ci.displayName);
            }
        }

        // 1. Melee damage (only for hasMelee() items)
        if (this.hasMelee() && props != null) {
            double mdmg = getMeleeDamage(props, stack);
            // Rounded to the nearest integer for display only; the damage applied stays a double.
            list.add(EnumChatFormatting.DARK_RED + "Melee Damage: " + (int) Math.round(mdmg));
        }

        // 2. Throw damage with mastery scaling, per projectile × count.
        if (props != null) {
            double single = ShurikenjutsuMastery.scaleDamage(getRangeDamage(props, stack), level);
            // The displayed total multiplies the whole-number per-projectile value by the
            // projectile count, so it is per × count, not the rounded exact sum.
            int perInt = MathHelper.func_76143_f(single);
            int per = this.getProjectilesPerThrow();
            if (per > 1) {
                list.add(EnumChatFormatting.AQUA + "Throw Damage: "
                        + perInt
                        + EnumChatFormatting.GRAY + " \u00d7 "
                        + per
                        + EnumChatFormatting.AQUA + " = "
                        + (perInt * per));
            } else {
                list.add(EnumChatFormatting.AQUA + "Throw Damage: " + perInt);
            }
        }

        // 3. Requirements
        if (this.shurikenjutsuRequirement > 0) {
            list.add(EnumChatFormatting.DARK_PURPLE + "Required Shurikenjutsu: " + this.shurikenjutsuRequirement);
        }
        if (this.hasMelee() && this.kenjutsuRequirement > 0) {
            list.add(EnumChatFormatting.BLUE + "Required Kenjutsu: " + this.kenjutsuRequirement);
        }

        // Chakra costs — one line each. Per-throw cost (chakraCost)
        // and per-infused-throw surcharge (chakraInfusionCost,
        // charged on top when the held stack carries a non-NONE
        // element).
        if (this.chakraCost > 0) {
            list.add(EnumChatFormatting.LIGHT_PURPLE + "Chakra cost: " + this.chakraCost);
        }
        if (this.isInfusable() && this.chakraInfusionCost > 0
                && getInfusion(stack) != ChakraInfusion.NONE) {
            list.add(EnumChatFormatting.LIGHT_PURPLE
                    + "Infusion cost: " + this.chakraInfusionCost + " Chakra");
        }

        // 4. Mastery progress line
        if (props != null) {
            int xp = props.getToolXP(type);
            int xpForNext = ShurikenjutsuMastery.getXpForNextLevel(level);
            // Level 100 and above shows MAX instead of an XP fraction.
            String progress = level >= 100
                    ? "MAX"
                    : xp + "/" + xpForNext;
            list.add(EnumChatFormatting.GOLD + type.getDisplayName() + " Mastery: "
                    + EnumChatFormatting.YELLOW + level
                    + EnumChatFormatting.GRAY + " (" + progress + " XP)");
            if (ShurikenjutsuMastery.canChakraInfuse(level)) {
                list.add(EnumChatFormatting.AQUA + "Chakra Infusion unlocked");
            } else {
                list.add(EnumChatFormatting.DARK_GRAY + "Chakra Infusion at lvl "
                        + 20);
            }
        }

        list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Hold Shift for scaling details");
    }

    /**
     * Emit a labelled breakdown of every configured scaling coefficient for
     * the throw mode (and melee mode if {@link #hasMelee()}). Zero-valued
     * coefficients are omitted to keep tooltips compact.
     */
    @SideOnly(Side.CLIENT)
    private void addScalingDetails(List list) {
        // At most five decimals, with no trailing zeros, so 0.05 prints as "0.05" and 3.0 as "3".
        DecimalFormat df = new DecimalFormat("#.#####");
        list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "Throw Scaling:");
        addScalingLine(list, df, "Base Damage",        rangeBaseDamage);
        addScalingLine(list, df, "per Shurikenjutsu",  rangeShurikenScaling);
        addScalingLine(list, df, "per Kenjutsu",       rangeKenScaling);
        addScalingLine(list, df, "per Ninjutsu",       rangeNinScaling);
        addScalingLine(list, df, "per Taijutsu",       rangeTaiScaling);
        addScalingLine(list, df, "per Genjutsu",       rangeGenScaling);
        addScalingLine(list, df, "per Summoning",      rangeSummonScaling);
        addScalingLine(list, df, "per Kinjutsu",       rangeKinScaling);
        addScalingLine(list, df, "per Senjutsu",       rangeSenScaling);
        addScalingLine(list, df, "per Medical",        rangeMedicalScaling);
        // The cap line appears only when the cap is active, matching the positive-cap rule in
        // getRangeDamage.
        if (rangeDamageCap > 0) {
            list.add(EnumChatFormatting.DARK_GRAY + "  Damage cap: "
                    + EnumChatFormatting.GRAY + df.format(rangeDamageCap));
        }

        if (this.hasMelee()) {
            list.add("");
            list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "Melee Scaling:");
            addScalingLine(list, df, "Base Damage",        meleeBaseDamage);
            addScalingLine(list, df, "per Kenjutsu",       meleeKenScaling);
            addScalingLine(list, df, "per Shurikenjutsu",  meleeShurikenScaling);
            addScalingLine(list, df, "per Ninjutsu",       meleeNinScaling);
            addScalingLine(list, df, "per Taijutsu",       meleeTaiScaling);
            addScalingLine(list, df, "per Genjutsu",       meleeGenScaling);
            addScalingLine(list, df, "per Summoning",      meleeSummonScaling);
            addScalingLine(list, df, "per Kinjutsu",       meleeKinScaling);
            addScalingLine(list, df, "per Senjutsu",       meleeSenScaling);
            addScalingLine(list, df, "per Medical",        meleeMedicalScaling);
            if (meleeDamageCap > 0) {
                list.add(EnumChatFormatting.DARK_GRAY + "  Damage cap: "
                        + EnumChatFormatting.GRAY + df.format(meleeDamageCap));
            }
        }
        list.add("");
        list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC
                + "Throw cooldown: " + this.throwCooldownTicks + " ticks");
        if (this.consumeOnThrow) {
            list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Consumed per throw");
        }
    }

    /** Append a single scaling line if the value is non-zero. Shared between range and melee. */
    @SideOnly(Side.CLIENT)
    private static void addScalingLine(List list, DecimalFormat df, String label, double value) {
        // Only exactly zero is hidden; negative coefficients are still listed.
        if (value == 0) return;
        list.add(EnumChatFormatting.AQUA + "  " + label + EnumChatFormatting.GRAY + ": "
                + EnumChatFormatting.GREEN + df.format(value));
    }

    /**
     * Number of projectiles spawned per throw, shown in the tooltip. Base
     * class returns 1; tools that throw several override this.
     */
    public int getProjectilesPerThrow() { return 1; }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconReg) {
        this.field_77791_bV = iconReg.func_94245_a(this.func_111208_A());
    }

    // 
    //  Utility
    // 

    public void sendMessage(EntityPlayer player, String message) {
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + message));
    }

    /**
     * Check if a stack is a melee-capable ninja tool.
     */
    public static boolean isMeleeNinjaTool(ItemStack stack) {
        // Null stacks return false, and non-ninja items fail before the cast.
        return stack != null && stack.func_77973_b() instanceof NinjaToolItem
                && ((NinjaToolItem) stack.func_77973_b()).hasMelee();
    }

    /**
     * Check if an item is any NinjaToolItem.
     */
    public static boolean isNinjaTool(Item item) {
        return item instanceof NinjaToolItem;
    }

    /** Get the timestamp of the last config reload (used for cache invalidation). */
    public long getLastConfigReload() { return lastConfigReload; }
}
