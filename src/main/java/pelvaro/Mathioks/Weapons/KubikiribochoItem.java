/*
 * Extends NarutoSword with extra melee reach and with self-repair on each hit. Both values come
 * from the config, and writeToNBT and readFromNBT save and restore them.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

public class KubikiribochoItem extends NarutoSword {

    /**
     * Returned as-is by getExtraReach; the config describes it as blocks of reach.
     */
    private double bonusReach;
    /**
     * Subtracted from the stack's damage value after each hit, clamped at zero.
     */
    private int repairPerHit;

    /**
     * The section is the lowercased simple class name. Values are written back, and the file is
     * saved only when the config changed.
     */
    @Override
    public void loadConfig() {
        super.loadConfig(); if (configuration == null) return;
        String cfg = getClass().getSimpleName().toLowerCase();

        bonusReach = configuration
                .get(cfg, "U BonusReach", 1.0D,
                     "Permanent extra melee reach in blocks added on top of the default ~3 block range")
                .getDouble();

        repairPerHit = configuration
                .get(cfg, "V RepairPerHit", 5,
                     "Durability points restored per successful hit (self-repair, set to 0 to disable)")
                .getInt();

        // Update the config object to persist values
        configuration.get(cfg, "U BonusReach", 1.0D).set(bonusReach);
        configuration.get(cfg, "V RepairPerHit", 5).set(repairPerHit);

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    @Override
    protected double getExtraReach(ItemStack stack) {
        return bonusReach;
    }

    /**
     * The parent's result is returned unchanged, and the repair runs whatever that result was,
     * once the world flag is false. Example: a damage value of 3 with repairPerHit 5 gives max(0,
     * -2) = 0.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        boolean result = super.func_77644_a(stack, target, attacker);
        // Self-repair: reduce damage value (repair) on server side
        if (!attacker.field_70170_p.field_72995_K && stack.func_77960_j() > 0) {
            stack.func_77964_b(Math.max(0, stack.func_77960_j() - repairPerHit));
        }
        return result;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        list.add(EnumChatFormatting.AQUA + "Reach +" + String.format("%.1f", bonusReach) + " blocks");
        list.add(EnumChatFormatting.GREEN + "Repairs " + repairPerHit + " durability per hit");
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.func_74780_a("kubiBonusReach", bonusReach);
        compound.func_74768_a("kubiRepairPerHit", repairPerHit);
        return compound;
    }

    /**
     * Missing keys read as zero, which turns off both the reach bonus and the repair.
     */
    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        bonusReach = compound.func_74769_h("kubiBonusReach");
        repairPerHit = compound.func_74762_e("kubiRepairPerHit");
    }
}
