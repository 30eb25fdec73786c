/*
 * Keeps a targeting mode as an int under the TargetMode key in an item's NBT tag, and uses it to
 * choose which entities an effect may hit. cycleMode steps the stored mode and reports it in chat.
 * shouldAffectEntity tests one entity against a mode, while the name, color and tooltip helpers
 * turn a mode into text. MODE_NAMES and MODE_COLORS are indexed by the mode constants, so their
 * order must stay Players, Mobs, All.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Utility class for managing the target mode stored on items.
 * Allows targeting of players only, mobs only, or all entities.
 */
public class TargetHelper {

    public static final int MODE_PLAYERS = 0;
    public static final int MODE_MOBS = 1;
    public static final int MODE_ALL = 2;

    private static final String[] MODE_NAMES = {"Players", "Mobs", "All"};
    private static final EnumChatFormatting[] MODE_COLORS = {
        EnumChatFormatting.AQUA,
        EnumChatFormatting.RED,
        EnumChatFormatting.GOLD
    };

    private static final String NBT_KEY = "TargetMode";

    public static int getMode(ItemStack stack) {
        // Both the tag and the key must exist before the int is read.
        if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b(NBT_KEY)) {
            return stack.field_77990_d.func_74762_e(NBT_KEY);
        }
        return MODE_ALL; // Default to targeting all
    }

    public static void setMode(ItemStack stack, int mode) {
        // A fresh item has no tag, so one is created before the mode is written.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        // The value is stored as given, with no range check.
        stack.field_77990_d.func_74768_a(NBT_KEY, mode);
    }

    public static void cycleMode(ItemStack stack, EntityPlayer player) {
        int currentMode = getMode(stack);
        // Wraps after the last mode, so 0 becomes 1, 1 becomes 2, and 2 becomes 0. A stored 5 also
        // lands in range, since (5 + 1) % 3 is 0.
        int nextMode = (currentMode + 1) % 3;
        setMode(stack, nextMode);

        String msg = EnumChatFormatting.YELLOW + "Target Mode: " + MODE_COLORS[nextMode] + MODE_NAMES[nextMode];
        player.func_146105_b(new ChatComponentText(msg));
    }

    public static boolean shouldAffectEntity(Entity entity, EntityPlayer player, int mode) {
        // The player holding the item is never a target, whatever the mode.
        if (entity == player) return false;

        switch (mode) {
            case MODE_PLAYERS:
                return entity instanceof EntityPlayer;
            case MODE_MOBS:
                // EntityPlayer extends EntityLivingBase rather than EntityLiving, so players fail
                // this test and MODE_ALL has to check for them separately.
                return entity instanceof EntityLiving;
            case MODE_ALL:
                return entity instanceof EntityLiving || entity instanceof EntityPlayer;
            default:
                // Any unknown mode value affects nothing.
                return false;
        }
    }

    public static String getModeName(int mode) {
        // Out-of-range values fall back to a label instead of indexing the array.
        if (mode >= 0 && mode < MODE_NAMES.length) {
            return MODE_NAMES[mode];
        }
        return "Unknown";
    }

    public static EnumChatFormatting getModeColor(int mode) {
        if (mode >= 0 && mode < MODE_COLORS.length) {
            return MODE_COLORS[mode];
        }
        return EnumChatFormatting.WHITE;
    }

    public static void addTargetModeTooltip(ItemStack stack, List list) {
        int mode = getMode(stack);
        // Indexes the arrays without the range check used by getModeName, so it relies on the
        // stored mode being 0, 1 or 2.
        list.add(EnumChatFormatting.YELLOW + "Target Mode: " + MODE_COLORS[mode] + MODE_NAMES[mode]);
    }
}
