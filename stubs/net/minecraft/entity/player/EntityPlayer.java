// Stand-in for Minecraft's EntityPlayer: game profile, inventory, capabilities, food, item in use and melee attacks.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public float eyeHeight = this.getDefaultEyeHeight();
    protected FoodStats field_71100_bB = new FoodStats();
    private final GameProfile field_146106_i;
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.entityUniqueID = func_146094_a(profile);
        this.field_146106_i = profile;
        this.field_71069_bz = new ContainerPlayer(this.field_71071_by, !world.field_72995_K, this);
        this.field_71070_bA = this.field_71069_bz;
        this.field_70129_M = 1.62F;
    }

    // A profile's own UUID, or the offline UUID made from the name.
    public static UUID func_146094_a(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
    }

    public GameProfile func_146103_bH() { return this.field_146106_i; }

    public String func_70005_c_() { return this.field_146106_i.getName(); }

    public String getDisplayName() { return this.func_70005_c_(); }

    public World func_130014_f_() { return this.field_70170_p; }

    public void func_146105_b(IChatComponent message) { this.func_145747_a(message); }

    public float getDefaultEyeHeight() { return 0.12F; }

    public float func_70047_e() { return this.eyeHeight; }

    public FoodStats func_71024_bL() { return this.field_71100_bB; }

    public void func_71016_p() {}

    // The stand-in has no beds, so no player sleeps.
    public boolean func_71026_bH() { return false; }

    // Only a server player opens a GUI here (EntityPlayerMP); there is no client screen.
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {}

    public void func_71053_j() { this.field_71070_bA = this.field_71069_bz; }

    // ---- update ----

    public void func_70071_h_() {
        if (this.itemInUse != null) {
            if (this.field_71071_by.func_70448_g() == this.itemInUse) {
                // Minecraft also calls the item's onUsingTick and posts Forge's use-tick event,
                // which may change the count, but this stub only counts down.
                if (this.itemInUseCount <= 0 || (--this.itemInUseCount == 0 && !this.field_70170_p.field_72995_K)) {
                    this.func_71036_o();
                }
            } else {
                this.func_71041_bz();
            }
        }
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            this.field_71100_bB.func_75118_a(this);
        }
    }

    public void func_70636_d() {
        super.func_70636_d();
        this.field_71071_by.func_70429_k();
        if (this.func_110143_aJ() > 0.0F) {
            List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D));
            for (Object o : list) {
                Entity e = (Entity) o;
                if (!e.field_70128_L) e.func_70100_b_(this);
            }
        }
    }

    public void func_70612_e(float strafe, float forward) {
        double motionY = this.field_70181_x;
        super.func_70612_e(strafe, forward);
        if (this.field_71075_bZ.field_75100_b) this.field_70181_x = motionY * 0.6D;
    }

    protected void func_70069_a(float distance) {
        // When flying is allowed, Minecraft posts a PlayerFlyableFallEvent instead, but this stub
        // does nothing then.
        if (!this.field_71075_bZ.field_75101_c) super.func_70069_a(distance);
    }

    // ---- item in use (eating, drawing, charging) ----

    public void func_71008_a(ItemStack stack, int duration) {
        // Minecraft refuses a duration of zero or less and posts Forge's use-start event, but this
        // stub starts a use of any duration.
        if (stack != this.itemInUse) {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
        }
    }

    public void func_71041_bz() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    public boolean func_71039_bw() { return this.itemInUse != null; }

    public int func_71052_bv() { return this.itemInUseCount; }

    protected void func_71036_o() {
        if (this.itemInUse != null) {
            int size = this.itemInUse.field_77994_a;
            ItemStack result = this.itemInUse.func_77973_b().func_77654_b(this.itemInUse, this.field_70170_p, this);
            if (result != this.itemInUse || (result != null && result.field_77994_a != size)) {
                this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result;
                if (result != null && result.field_77994_a == 0) {
                    this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = null;
                }
            }
            this.func_71041_bz();
        }
    }

    // ---- equipment: 0 held, 1-4 armor from boots to helmet ----

    public ItemStack func_70694_bm() { return this.field_71071_by.func_70448_g(); }

    public ItemStack func_71045_bC() { return this.field_71071_by.func_70448_g(); }

    public ItemStack func_82169_q(int slot) { return this.field_71071_by.func_70440_f(slot); }

    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_70460_b[slot - 1];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = stack;
        else this.field_71071_by.field_70460_b[slot - 1] = stack;
    }

    // Drops a stack from the player into the world.
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        // The randomly flag is ignored here, while Minecraft throws the stack forward or randomly
        // with a 40-tick pickup delay.
        return this.func_70099_a(stack, this.func_70047_e() - 0.3F);
    }

    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
        // Without the edit ability, Minecraft still allows the edit if the stack can edit blocks,
        // but this stub ignores the stack.
        return this.field_71075_bZ.field_75099_e;
    }

    // ---- combat ----

    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i) return false;
        return super.func_70097_a(source, amount);
    }

    /**
     * Minecraft lets teammates hit each other when their team allows friendly fire, but this stub
     * refuses every same-team attack.
     */
    public boolean func_96122_a(EntityPlayer other) { return !this.func_142014_c(other); }

    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack stack = this.func_71045_bC();
        if (stack != null && stack.func_77973_b().onLeftClickEntity(stack, this, target)) return;
        if (!target.func_70075_an()) return;
        // Minecraft adds enchantment damage, critical hits, knockback and fire aspect, but this
        // stub deals only the attack-damage attribute.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (damage > 0.0F && target.func_70097_a(DamageSource.func_76365_a(this), damage)) {
            this.func_130011_c(target);
            if (stack != null && target instanceof EntityLivingBase) {
                stack.func_77973_b().func_77644_a(stack, (EntityLivingBase) target, this);
            }
            this.field_71100_bB.func_75113_a(0.3F);
        }
    }

    // ---- NBT ----

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
        // Minecraft also saves food, experience, score and ender chest contents here, but this
        // stub keeps only inventory, held slot and abilities.
        this.field_71075_bZ.func_75091_a(tag);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
        this.field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
        this.field_71075_bZ.func_75095_b(tag);
    }
}
