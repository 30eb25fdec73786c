/*
 * An item that carries a configured preset in its NBT tag and lets a player learn one random jutsu
 * from that preset. On the server, ensurePresetData gives the stack a preset, picking a random one
 * if it has none, and copies that preset's name, description, cost and texture into the tag. The
 * first use rolls one jutsu entry and stores it. A later use spends jutsu points, hands over the
 * reward item, uses up one item and clears the roll. The display name, tooltip and icon read only
 * the cached tag values, falling back to the default preset.
 */
package pelvaro.Mathioks.Final.UtilityItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.ConfigurableRandomJutsuItemConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ConfigurableRandomJutsuItem extends Item {

    /**
     * The only tag that createPresetStack writes. If it is missing, ensurePresetData picks a
     * random preset.
     */
    public static final String TAG_PRESET_ID = "ConfigRandomJutsuPresetId";

    /**
     * The keys below cache preset fields on the stack, so client-side display code can work from
     * the tag alone. TAG_JUTSU_NAME being present is what marks a stack as rolled.
     */
    private static final String TAG_PRESET_NAME = "ConfigRandomJutsuPresetName";
    private static final String TAG_DESCRIPTION = "ConfigRandomJutsuDescription";
    private static final String TAG_TEXTURE_ITEM_ID = "ConfigRandomJutsuTextureItemId";
    private static final String TAG_JP_COST = "ConfigRandomJutsuPointCost";
    private static final String TAG_JUTSU_NAME = "ConfigRandomJutsuName";
    private static final String TAG_JUTSU_ITEM_ID = "ConfigRandomJutsuItemId";

    public ConfigurableRandomJutsuItem() {
        // Stacks are capped at 16. The whole stack shares one tag, so all items in it share one
        // preset and one roll.
        this.field_77777_bU = 16;
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    /**
     * Writes only the preset id. The name, cost and texture are filled in later by
     * ensurePresetData, on the server's first inventory tick or use.
     */
    public static ItemStack createPresetStack(String presetId, int amount) {
        ItemStack stack = new ItemStack(AddedItems.ConfigurableRandomJutsuItem, amount);
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        stack.field_77990_d.func_74778_a(TAG_PRESET_ID, presetId);
        return stack;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // All rolling and point changes happen only on the logical server, so they happen once and
        // not again on the client.
        if (!world.field_72995_K) {
            // Runs first so that TAG_PRESET_ID exists before rollJutsu reads it.
            ensurePresetData(stack, world);

            if (!hasRolledJutsu(stack)) {
                // On the first use the player is only shown the outcome through the tooltip: no
                // points are spent and nothing is consumed.
                if (!rollJutsu(stack, world)) {
                    player.func_146105_b(new ChatComponentText("This random jutsu item has no valid jutsu configured."));
                    return stack;
                }
            } else {
                ExtendedPlayer props = ExtendedPlayer.get(player);
                int pointCost = getJutsuPointCost(stack);

                // For example, with 5 points and a cost of 3 the reward is given and 2 points
                // remain. With 2 points and a cost of 3 only the message is sent and the roll is
                // kept.
                if (props.getJutsuPoints() >= pointCost) {
                    Item rewardItem = getRewardItem(stack);

                    // Returns before any deduction, so the player keeps their points and the stack
                    // keeps its roll.
                    if (rewardItem == null) {
                        player.func_146105_b(new ChatComponentText("This random jutsu item is missing a valid reward item."));
                        return stack;
                    }

                    Helper.giveOrDropItem(player, new ItemStack(rewardItem));
                    player.func_146105_b(new ChatComponentText("You learned " + getStoredJutsuName(stack) + "!"));

                    props.setJutsuPoints(props.getJutsuPoints() - pointCost);
                    // Sends the new point total to that player's client.
                    PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);

                    // After one item is used up, removing both roll tags makes the remaining items
                    // in the stack roll again on their next use.
                    stack.field_77994_a--;
                    stack.field_77990_d.func_82580_o(TAG_JUTSU_NAME);
                    stack.field_77990_d.func_82580_o(TAG_JUTSU_ITEM_ID);
                } else {
                    player.func_146105_b(new ChatComponentText("You do not have enough Jutsu Points!"));
                }
            }
        }

        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Runs every tick while the stack sits in an inventory. It gives untagged stacks a random
        // preset and re-syncs the cached fields, so config changes reach stacks that already
        // exist.
        if (!world.field_72995_K) {
            ensurePresetData(stack, world);
        }
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // Only the item's own creative tab is filled.
        if (tab != this.func_77640_w()) {
            return;
        }

        List<ConfigurableRandomJutsuItemConfig.Preset> presets = ConfigurableRandomJutsuItemConfig.getAllPresets();
        // With no presets there is a single untagged stack, whose cost and description come from
        // getDefaultPreset.
        if (presets.isEmpty()) {
            list.add(new ItemStack(item));
            return;
        }

        // Adds one fully tagged preview stack for each preset.
        for (ConfigurableRandomJutsuItemConfig.Preset preset : presets) {
            list.add(createPresetPreviewStack(preset));
        }
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // Uses the cached preset name; without it the name comes from super.
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_PRESET_NAME)) {
            return stack.field_77990_d.func_74779_i(TAG_PRESET_NAME);
        }
        return super.func_77653_i(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // The icon that super registers ends up in field_77791_bV, which getPresetIcon uses as its
        // fallback.
        super.func_94581_a(iconRegister);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        // Both icon lookups resolve through the preset texture, so held and inventory rendering
        // match.
        return getPresetIcon(stack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        return getPresetIcon(stack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        String description = getStoredDescription(stack);
        // A null, empty or blank description falls back to the generic text.
        if (description == null || description.trim().isEmpty()) {
            description = "Learn a random jutsu";
        }

        addLoreLines(list, EnumChatFormatting.RED, description);
        list.add(EnumChatFormatting.RED + "JP Cost: " + getJutsuPointCost(stack));

        // A rolled stack shows only its rolled jutsu. An unrolled stack lists every entry of its
        // preset.
        if (hasRolledJutsu(stack)) {
            list.add(EnumChatFormatting.GREEN + getStoredJutsuName(stack));
        } else {
            List<String> possibleJutsu = getPossibleJutsu(stack);
            if (!possibleJutsu.isEmpty()) {
                list.add(EnumChatFormatting.GREEN + "Possible Jutsu:");
                for (String jutsu : possibleJutsu) {
                    list.add(EnumChatFormatting.BLUE + "- " + jutsu);
                }
            }
        }
    }

    private void ensurePresetData(ItemStack stack, World world) {
        // An untagged stack gets a tag here, so the methods after this can write to it.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        if (!stack.field_77990_d.func_74764_b(TAG_PRESET_ID)) {
            applyPreset(stack, ConfigurableRandomJutsuItemConfig.getRandomPreset(world.field_73012_v));
            return;
        }

        // Existing stacks are re-read by id, and the cached fields are overwritten from the
        // current preset.
        ConfigurableRandomJutsuItemConfig.Preset preset = ConfigurableRandomJutsuItemConfig.getPreset(
                stack.field_77990_d.func_74779_i(TAG_PRESET_ID));
        syncPresetData(stack, preset);
    }

    private void applyPreset(ItemStack stack, ConfigurableRandomJutsuItemConfig.Preset preset) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        stack.field_77990_d.func_74778_a(TAG_PRESET_ID, preset.id);
        syncPresetData(stack, preset);
    }

    /**
     * Expects the tag to exist already. A null description is stored as an empty string. A null
     * textureItem leaves any earlier texture id untouched.
     */
    private void syncPresetData(ItemStack stack, ConfigurableRandomJutsuItemConfig.Preset preset) {
        stack.field_77990_d.func_74778_a(TAG_PRESET_NAME, preset.displayName);
        stack.field_77990_d.func_74778_a(TAG_DESCRIPTION, preset.customDescription == null ? "" : preset.customDescription);
        stack.field_77990_d.func_74768_a(TAG_JP_COST, preset.jutsuPointCost);

        if (preset.textureItem != null) {
            stack.field_77990_d.func_74768_a(TAG_TEXTURE_ITEM_ID, Item.func_150891_b(preset.textureItem));
        }
    }

    /**
     * Picks uniformly among the preset's entries: for three entries, nextInt(3) gives an index
     * from 0 to 2. Returns false and stores nothing if the list is empty or the picked entry has a
     * null item.
     */
    private boolean rollJutsu(ItemStack stack, World world) {
        ConfigurableRandomJutsuItemConfig.Preset preset = ConfigurableRandomJutsuItemConfig.getPreset(
                stack.field_77990_d.func_74779_i(TAG_PRESET_ID));

        if (preset.jutsuEntries.isEmpty()) {
            return false;
        }

        int index = world.field_73012_v.nextInt(preset.jutsuEntries.size());
        ConfigurableRandomJutsuItemConfig.JutsuEntry entry = preset.jutsuEntries.get(index);
        if (entry.item == null) {
            return false;
        }

        stack.field_77990_d.func_74778_a(TAG_JUTSU_NAME, entry.displayName);
        stack.field_77990_d.func_74768_a(TAG_JUTSU_ITEM_ID, Item.func_150891_b(entry.item));
        return true;
    }

    /**
     * The stored jutsu name alone decides whether the stack has been rolled.
     */
    private boolean hasRolledJutsu(ItemStack stack) {
        return stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_JUTSU_NAME);
    }

    private int getJutsuPointCost(ItemStack stack) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_JP_COST)) {
            return stack.field_77990_d.func_74762_e(TAG_JP_COST);
        }
        // An untagged stack reports the default preset's cost.
        return ConfigurableRandomJutsuItemConfig.getDefaultPreset().jutsuPointCost;
    }

    private String getStoredDescription(ItemStack stack) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_DESCRIPTION)) {
            return stack.field_77990_d.func_74779_i(TAG_DESCRIPTION);
        }
        return ConfigurableRandomJutsuItemConfig.getDefaultPreset().customDescription;
    }

    private String getStoredJutsuName(ItemStack stack) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_JUTSU_NAME)) {
            return stack.field_77990_d.func_74779_i(TAG_JUTSU_NAME);
        }
        // A stack that has not been rolled shows this text.
        return "Unknown Jutsu";
    }

    private Item getRewardItem(ItemStack stack) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_JUTSU_ITEM_ID)) {
            // Turns the stored numeric id back into an item. A null result makes use show the
            // missing-reward message.
            return Item.func_150899_d(stack.field_77990_d.func_74762_e(TAG_JUTSU_ITEM_ID));
        }
        return null;
    }

    /**
     * Lists the names from the stack's own preset, or from the default preset when the stack has
     * no preset id.
     */
    private List<String> getPossibleJutsu(ItemStack stack) {
        ConfigurableRandomJutsuItemConfig.Preset preset = ConfigurableRandomJutsuItemConfig.getDefaultPreset();
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_PRESET_ID)) {
            preset = ConfigurableRandomJutsuItemConfig.getPreset(stack.field_77990_d.func_74779_i(TAG_PRESET_ID));
        }

        List<String> jutsuNames = new ArrayList<String>();
        for (ConfigurableRandomJutsuItemConfig.JutsuEntry entry : preset.jutsuEntries) {
            jutsuNames.add(entry.displayName);
        }
        return jutsuNames;
    }

    @SideOnly(Side.CLIENT)
    private IIcon getPresetIcon(ItemStack stack) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TAG_TEXTURE_ITEM_ID)) {
            Item textureItem = Item.func_150899_d(stack.field_77990_d.func_74762_e(TAG_TEXTURE_ITEM_ID));
            // Skipping this item itself stops func_77650_f from calling back into getPresetIcon
            // endlessly.
            if (textureItem != null && textureItem != this) {
                return textureItem.func_77650_f(new ItemStack(textureItem));
            }
        }
        return this.field_77791_bV;
    }

    // Description lines are separated by '|'
    private void addLoreLines(List list, EnumChatFormatting color, String text) {
        // Splits on a literal pipe. For example, "Fire|  |Water" becomes the two lines "Fire" and
        // "Water", because blank pieces are dropped.
        String[] lines = text.split("\\|");
        for (String line : lines) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                list.add(color + trimmed);
            }
        }
    }

    /**
     * Preview stacks get every cached field up front, so the creative tab shows the name and
     * tooltip before any server tick.
     */
    private ItemStack createPresetPreviewStack(ConfigurableRandomJutsuItemConfig.Preset preset) {
        ItemStack stack = new ItemStack(this);
        applyPreset(stack, preset);
        return stack;
    }
}
