/*
 * A jutsu item that heals the entity the player left-clicks or, on right-click, the player. Both
 * paths need handleClick from JutsuItem to succeed. Each then costs the user 1 damage, raises the
 * target's health by getHealing clamped to max health, and starts a PHANTOM_HITS genjutsu on the
 * user through GenjutsuManager. Finally it reports the truncated amount actually healed in chat.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class UzumakiHealBite extends JutsuItem {
    private int counter;

    @Override
    protected boolean healJutsu() {
        // Returns true so JutsuItem can treat this item as a healing jutsu.
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // Left-click path; entities that are not living get nothing.
        if (handleClick(stack, player, entity.field_70170_p) && entity instanceof EntityLivingBase) {
            EntityLivingBase target = (EntityLivingBase) entity;
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The user pays this 1 damage even when healing someone else.
            player.func_70097_a(DamageSource.field_76366_f, 1.0f);
            float healthBefore = target.func_110143_aJ();
            // The clamp can make the reported figure smaller than getHealing: at 15 of 20 health
            // with healing 8, health becomes 20 and 5 is reported.
            target.func_70606_j(Math.min(healthBefore + (float) getHealing(props, stack), target.func_110138_aP()));
            // The int cast drops fractions, so a gain of 5.5 is reported as 5.
            int actualHealed = (int) (target.func_110143_aJ() - healthBefore);
            NBTTagCompound hits = new NBTTagCompound();
            hits.func_74768_a("intervalTicks", 10);
            hits.func_74768_a("flashTicks", 7);
            hits.func_74757_a("hurtSound", false);
            // The user is both source and target, with arguments 10, 0 and 75 plus tag settings of
            // a 10-tick interval, 7 flash ticks and no hurt sound.
            GenjutsuManager.inflict(player, player, GenjutsuType.PHANTOM_HITS, 10, 0, 75, hits);
            player.func_146105_b(new ChatComponentText("Uzumaki: Heal Bite! Healed " + actualHealed + " HP!"));
        }
        // Returns true whether or not the heal happened, which in Forge stops the normal attack on
        // the clicked entity.
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Here the 1 damage lands on the same body before healthBefore is read, so the
            // reported gain is measured from the already damaged health.
            player.func_70097_a(DamageSource.field_76366_f, 1.0f);
            float healthBefore = player.func_110143_aJ();
            player.func_70606_j(Math.min(healthBefore + (float) getHealing(props, stack), player.func_110138_aP()));
            int actualHealed = (int) (player.func_110143_aJ() - healthBefore);
            NBTTagCompound hits = new NBTTagCompound();
            hits.func_74768_a("intervalTicks", 10);
            hits.func_74768_a("flashTicks", 7);
            hits.func_74757_a("hurtSound", false);
            GenjutsuManager.inflict(player, player, GenjutsuType.PHANTOM_HITS, 10, 0, 75, hits);
            player.func_146105_b(new ChatComponentText("Uzumaki: Heal Bite! Healed " + actualHealed + " HP!"));
        }
        return stack;
    }
}
