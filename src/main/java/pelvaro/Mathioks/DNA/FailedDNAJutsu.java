/*
 * Jutsu item that throws an EntityFailedDNAJutsu and spends one DNA item from the player's
 * inventory on each throw. The first DNA item found in slot order sets the projectile's type
 * (nature, kekkei genkai or Otsutsuki) and the item it displays. Otsutsuki throws are also
 * announced to every player in the world. While the item sits in a player's inventory, it writes
 * that DNA's id into its NBT on each update, and the client draws that DNA's icon in place of its
 * own. Splash radius and effect list come from the mod configuration, defaulting to 3 blocks and
 * the debuff string below.
 */
package pelvaro.Mathioks.DNA;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class FailedDNAJutsu extends JutsuItem {

    /**
     * Default debuff list, matching the projectile's fallback; format
     * name:durationTicks:amplifier.
     */
    private static final String DEFAULT_EFFECTS = "weakness:200:1,moveslowdown:160:1,confusion:100:0";
    /**
     * NBT key on the jutsu stack holding the id of the DNA item to display.
     */
    private static final String SELECTED_DNA_ITEM_ID = "FailedDNASelectedItemId";

    /**
     * Filled by loadData and handed to each thrown projectile.
     */
    private double splashRadius = 3.0D;
    private String debuffEffects = DEFAULT_EFFECTS;

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Checked before handleClick, so without DNA the player only gets a message and
        // handleClick is not called.
        DnaSelection dnaSelection = findConsumableDna(player);
        if (dnaSelection == null) {
            player.func_146105_b(new ChatComponentText("You need a DNA item in your inventory to use this jutsu."));
            return stack;
        }

        // DNA is consumed and the projectile spawned only when handleClick returns true.
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The slot found above is the one consumed, and its type and item go to the
            // projectile, so the projectile matches the DNA spent.
            consumeSelectedDna(player, dnaSelection);

            if (dnaSelection.dnaType == EntityFailedDNAJutsu.DNA_TYPE_OTSUTSUKI) {
                broadcastToWorld(world, EnumChatFormatting.DARK_RED + "" + EnumChatFormatting.BOLD + player.getDisplayName() +
                        " has thrown unstable Otsutsuki DNA!");
            }

            // Damage comes from getDamage for this player and stack; the DNA item id makes the
            // projectile display the consumed DNA.
            world.func_72838_d(new EntityFailedDNAJutsu(
                    world,
                    player,
                    getDamage(props, stack),
                    this.splashRadius,
                    this.debuffEffects,
                    dnaSelection.dnaType,
                    Item.func_150891_b(dnaSelection.item)
            ));
        }

        return stack;
    }

    /**
     * For players, writes the id of the first DNA item held, or the unidentified DNA id when none
     * is held, so the icon shows what the next throw would use.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(stack, world, entity, slot, selected);
        if (!(entity instanceof EntityPlayer)) {
            return;
        }

        // Creates the tag on first use so the id can be written.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        DnaSelection dnaSelection = findConsumableDna((EntityPlayer) entity);
        int itemId = dnaSelection != null ? Item.func_150891_b(dnaSelection.item) : Item.func_150891_b(AddedItems.UnidentifiedDNA);
        stack.field_77990_d.func_74768_a(SELECTED_DNA_ITEM_ID, itemId);
    }

    /**
     * Reads radius and effects from this class's config category before the parent loads, then
     * writes the values back and saves the file only when something changed. The category is the
     * lower-cased simple class name, "faileddnajutsu".
     */
    @Override
    public void loadData() {
        String configName = this.getClass().getSimpleName().toLowerCase();
        if (configuration != null) {
            this.splashRadius = configuration.get(configName, "X SplashRadius", 3.0D,
                    "Radius around the impact that receives the configured Failed DNA debuffs.").getDouble(3.0D);
            this.debuffEffects = configuration.get(configName, "X2 DebuffEffects", DEFAULT_EFFECTS,
                    "Comma-separated potion list in the format effect:durationTicks:amplifier. Example: weakness:200:1,moveslowdown:160:1,confusion:100:0")
                    .getString();
        }

        super.loadData();

        if (configuration != null) {
            configuration.get(configName, "X SplashRadius", 3.0D,
                    "Radius around the impact that receives the configured Failed DNA debuffs.").set(this.splashRadius);
            configuration.get(configName, "X2 DebuffEffects", DEFAULT_EFFECTS,
                    "Comma-separated potion list in the format effect:durationTicks:amplifier. Example: weakness:200:1,moveslowdown:160:1,confusion:100:0")
                    .set(this.debuffEffects);
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        // Own icon, used when no usable DNA id is stored.
        this.field_77791_bV = register.func_94245_a("tm:DNA/unidentifiedDNA");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        return getSelectedDnaIcon(stack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        return getSelectedDnaIcon(stack);
    }

    @SideOnly(Side.CLIENT)
    private IIcon getSelectedDnaIcon(ItemStack stack) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(SELECTED_DNA_ITEM_ID)) {
            Item selectedItem = Item.func_150899_d(stack.field_77990_d.func_74762_e(SELECTED_DNA_ITEM_ID));
            if (selectedItem != null && selectedItem != this) {
                return selectedItem.func_77650_f(new ItemStack(selectedItem));
            }
        }

        return this.field_77791_bV;
    }

    /**
     * Creative players keep their DNA; otherwise one item is removed from the chosen slot and the
     * inventory is marked changed.
     */
    private void consumeSelectedDna(EntityPlayer player, DnaSelection dnaSelection) {
        if (player.field_71075_bZ.field_75098_d) {
            return;
        }

        player.field_71071_by.func_70298_a(dnaSelection.slot, 1);
        player.field_71071_by.func_70296_d();
    }

    /**
     * Snapshot of the chosen inventory slot, its DNA type code and its item.
     */
    private static class DnaSelection {
        private final int slot;
        private final int dnaType;
        private final Item item;

        private DnaSelection(int slot, int dnaType, Item item) {
            this.slot = slot;
            this.dnaType = dnaType;
            this.item = item;
        }
    }

    /**
     * Scans the main inventory in index order and returns the first DNA item of any type, so Fire
     * DNA in slot 0 wins over Otsutsuki DNA in slot 5. Returns null when none is found.
     */
    private DnaSelection findConsumableDna(EntityPlayer player) {
        for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
            ItemStack inventoryStack = player.field_71071_by.field_70462_a[i];
            if (inventoryStack == null || inventoryStack.func_77973_b() == null) {
                continue;
            }

            int dnaType = getDnaType(inventoryStack.func_77973_b());
            if (dnaType != EntityFailedDNAJutsu.DNA_TYPE_NONE) {
                return new DnaSelection(i, dnaType, inventoryStack.func_77973_b());
            }
        }

        return null;
    }

    /**
     * Checks Otsutsuki first, then the seven nature items, then the kekkei genkai list; anything
     * else maps to NONE.
     */
    private int getDnaType(Item item) {
        if (item == AddedItems.OtsutsukiDNA) {
            return EntityFailedDNAJutsu.DNA_TYPE_OTSUTSUKI;
        }

        if (item == AddedItems.WindDNA || item == AddedItems.FireDNA || item == AddedItems.WaterDNA || item == AddedItems.EarthDNA ||
                item == AddedItems.LightningDNA || item == AddedItems.YinDNA || item == AddedItems.YangDNA) {
            return EntityFailedDNAJutsu.DNA_TYPE_NATURE;
        }

        if (isKekkeiGenkaiDna(item)) {
            return EntityFailedDNAJutsu.DNA_TYPE_KEKKEI_GENKAI;
        }

        return EntityFailedDNAJutsu.DNA_TYPE_NONE;
    }

    private boolean isKekkeiGenkaiDna(Item item) {
        return item == AddedItems.BoilDNA ||
                item == AddedItems.ByakuganDNA ||
                item == AddedItems.CrystalDNA ||
                item == AddedItems.DustDNA ||
                item == AddedItems.ExplosionDNA ||
                item == AddedItems.IburiDNA ||
                item == AddedItems.IceDNA ||
                item == AddedItems.KuramaDNA ||
                item == AddedItems.LavaDNA ||
                item == AddedItems.MagnetDNA ||
                item == AddedItems.ScorchDNA ||
                item == AddedItems.SharinganDNA ||
                item == AddedItems.ShikotsumyakuDNA ||
                item == AddedItems.SteelDNA ||
                item == AddedItems.StormDNA ||
                item == AddedItems.WoodDNA ||
                item == AddedItems.KetsuryuganDNA;
    }

    /**
     * Sends the message to each player in the given world.
     */
    private void broadcastToWorld(World world, String message) {
        for (Object playerObj : world.field_73010_i) {
            if (playerObj instanceof EntityPlayer) {
                ((EntityPlayer) playerObj).func_146105_b(new ChatComponentText(message));
            }
        }
    }
}
