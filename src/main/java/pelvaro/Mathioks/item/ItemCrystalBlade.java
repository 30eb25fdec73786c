/*
 * On a left click that passes handleClick, deals getDamage damage, with a source built from the
 * user, to the clicked entity if it is an EntityLivingBase. The method returns false on every
 * path.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

/**
 * Jutsu item that damages the living entity it hits.
 *
 */
public class ItemCrystalBlade extends JutsuItem
{
	@Override
	public boolean onLeftClickEntity(ItemStack chidori, EntityPlayer user, Entity entity) {
        ExtendedPlayer props = ExtendedPlayer.get(user);
        
		// The ExtendedPlayer data is read before this check, even though only the damage step uses
		// it.
		if (this.handleClick(chidori, user, user.field_70170_p)) {
            if(entity instanceof EntityLivingBase) {
            	entity.func_70097_a(DamageSource.func_76365_a(user), (float) getDamage(props, chidori));
            }            
        }
		return false;
	}
}
