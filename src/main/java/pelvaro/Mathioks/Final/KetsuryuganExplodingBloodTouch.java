/*
 * Sets off a CustomExplosion at a struck target's position when handleClick accepts the hit and
 * the user's Ketsuryugan is active; otherwise the user only gets a chat warning. Explosion radius
 * and damage scale in four level bands: below 250, 250 to 499, 500 to 749, and 750 or more. The
 * tooltip method repeats the same bands to show the scaled damage, so the hit method and the
 * tooltip must be changed together.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class KetsuryuganExplodingBloodTouch extends JutsuItem {

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase user) {

        // The user is cast to EntityPlayer with no instanceof check, so a non-player user throws
        // ClassCastException here. handleClick is given the target's world.
        if (this.handleClick(stack, (EntityPlayer) user, target.field_70170_p)) {

            EntityPlayer player = (EntityPlayer)user;
            ExtendedPlayer props = ExtendedPlayer.get(player);

            if (props.getKetsuryuganActive()) {

                // The four ranges do not overlap, so exactly one explosion fires. For example,
                // level 600 falls in the third band and gives radius 8 with getDamage times 3. The
                // last argument is false in every band.
                if (props.getLevel() < 250){
                    (new CustomExplosion(player.field_70170_p, player, target.field_70165_t, target.field_70163_u, target.field_70161_v, (float) 2, (float) this.getDamage(props, stack), false)).explode();
                }
                if (props.getLevel() >= 250 && props.getLevel() < 500){
                    (new CustomExplosion(player.field_70170_p, player, target.field_70165_t, target.field_70163_u, target.field_70161_v, (float) 5, (float) this.getDamage(props, stack) * 2, false)).explode();
                }
                if (props.getLevel() >= 500 && props.getLevel() < 750){
                    (new CustomExplosion(player.field_70170_p, player, target.field_70165_t, target.field_70163_u, target.field_70161_v, (float) 8, (float) this.getDamage(props, stack) * 3, false)).explode();
                }
                if (props.getLevel() >= 750){
                    (new CustomExplosion(player.field_70170_p, player, target.field_70165_t, target.field_70163_u, target.field_70161_v, (float) 10, (float) this.getDamage(props, stack) * 4, false)).explode();
                }


                player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Exploding Blood Touch!"));

            } else {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Ketsuryugan needs to be active!"));
            }


        }



        // Returns false whether or not the jutsu fired.
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);

        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Uses the same bands as the hit method, written as an else-if chain. For example, a base
        // damage of 7.5 at level 300 gives 15.0, which rounds to 15. The radius is not shown in
        // the tooltip.
        double baseDamage = getDamage(props, stack);
        int userLevel = props.getLevel();
        double multiplier;

        if (userLevel < 250) {
            multiplier = 1.0;
        } else if (userLevel < 500) {
            multiplier = 2.0;
        } else if (userLevel < 750) {
            multiplier = 3.0;
        } else {
            multiplier = 4.0;
        }

        // Calculate the scaled damage
        int scaledDamage = (int) Math.round(baseDamage * multiplier);

        // Add the lore text
        list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Scaled Damage: " + EnumChatFormatting.RESET + EnumChatFormatting.RED + scaledDamage);
    }
}
