/*
 * A utility jutsu that dispels genjutsu on its user. It hands the user's Genjutsu stat and the
 * static breakAtStatRatio to GenjutsuManager.diffuseKai and reports how many were broken. The
 * ratio is loaded from and saved to the config through readJutsuExtras and writeJutsuExtras, and
 * is shared by every stack. writeToNBT copies it into a compound, and the client tooltip prefers a
 * breakAtStatRatio key on the stack's tag over the static value.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Genjutsu Diffusion Kai — tries to dispel every genjutsu currently
 * active on the user, passing the user's Genjutsu stat and the
 * auto-break ratio to {@link GenjutsuManager#diffuseKai}.
 */
public class GenjutsuDiffusionKai extends JutsuItem {

    /** Auto-success threshold on (userGenjutsu / casterGenjutsu). */
    public static double breakAtStatRatio = 0.75;

    @Override
    protected boolean utilityJutsu() {
        return true;
    }

    @Override
    protected void readJutsuExtras(String configName) {
        if (configuration == null) return;
        // Negative config values are clamped to 0, which turns auto-success off; for example, -0.2
        // loads as 0.0.
        breakAtStatRatio = Math.max(0.0, configuration.get(configName,
            "X1 BreakAtStatRatio", 0.75,
            ratioComment()).getDouble());
    }

    @Override
    protected void writeJutsuExtras(String configName) {
        if (configuration == null) return;
        // Passing the same key, default and comment as readJutsuExtras keeps the entry's shape
        // identical before set stores the current static value.
        configuration.get(configName, "X1 BreakAtStatRatio", 0.75,
            ratioComment()).set(breakAtStatRatio);
    }

    private static String ratioComment() {
        return "Auto-success threshold on (user Genjutsu stat / caster Genjutsu stat). "
            + "At or above this ratio, every active genjutsu on the user is "
            + "unconditionally broken (the per-effect roll is skipped). "
            + "Below the ratio, each genjutsu rolls independently: "
            + "0.5 + 0.02 * stat-diff + EffectResistance, clamped to [5%, 95%]. "
            + "Set to 0 to disable auto-success entirely (always roll). "
            + "Default 0.75.";
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Only an EntityPlayerMP can proceed, since diffuseKai takes one; any other caller gets
        // the stack back unchanged.
        if (!(player instanceof EntityPlayerMP)) {
            return stack;
        }
        // Checked before handleClick, so handleClick is not called when there is nothing to
        // dispel.
        if (!GenjutsuManager.hasAny(player)) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.GRAY + "No genjutsu to dispel."));
            return stack;
        }
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // A missing ExtendedPlayer and a negative stat both yield 0.
            int userStat = props != null ? Math.max(0, props.getGenjutsu()) : 0;
            int broken = GenjutsuManager.diffuseKai(
                (EntityPlayerMP) player, userStat, breakAtStatRatio);
            if (broken > 0) {
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.LIGHT_PURPLE + "Genjutsu Diffusion: Kai! "
                    + "\u2014 broke " + broken + " genjutsu."));
            } else {
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.GRAY + "Genjutsu Diffusion: Kai \u2014 nothing dispelled."));
            }
        }
        return stack;
    }

    // ---- Per-stack persistence ----

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        // Stores the current static ratio, not a value read from any stack.
        compound.func_74780_a("breakAtStatRatio", breakAtStatRatio);
    }

    private static double effectiveBreakAtStatRatio(ItemStack stack) {
        // Each condition guards the next one: a null stack, a stack without a tag, or a tag
        // without the key all fall back to the static ratio.
        if (stack != null && stack.field_77990_d != null
            && stack.field_77990_d.func_74764_b("breakAtStatRatio")) {
            return stack.field_77990_d.func_74769_h("breakAtStatRatio");
        }
        return breakAtStatRatio;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4) {
        super.func_77624_a(itemStack, player, list, par4);

        double ratio = effectiveBreakAtStatRatio(itemStack);
        list.add("");
        list.add(EnumChatFormatting.LIGHT_PURPLE + ""
            + EnumChatFormatting.BOLD + "Genjutsu Kai");
        // A ratio of exactly 0 is shown as disabled, matching the config comment's meaning for 0.
        if (ratio > 0) {
            list.add(EnumChatFormatting.GRAY + "Auto-break ratio: "
                + EnumChatFormatting.WHITE + formatRatio(ratio));
        } else {
            list.add(EnumChatFormatting.GRAY + "Auto-break ratio: "
                + EnumChatFormatting.WHITE + "disabled");
        }
        list.add(EnumChatFormatting.GRAY
            + "Below the ratio, each genjutsu rolls independently.");
    }

    @SideOnly(Side.CLIENT)
    private static String formatRatio(double r) {
        double pct = r * 100.0;
        // Whole percentages print without decimals, so 0.75 gives "75%", while 0.755 falls through
        // to the one-decimal format and gives "75.5%".
        if (pct == (long) pct) {
            return ((long) pct) + "%";
        }
        return String.format("%.1f%%", pct);
    }
}
