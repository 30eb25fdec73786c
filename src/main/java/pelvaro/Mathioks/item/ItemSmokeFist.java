/*
 * Adds chakra-gated combat to an item. A left click that passes handleClick damages any clicked
 * entity through getDamage. Living targets also receive a 2-tick effect with amplifier 100.
 * onEntitySwing compares the player's current chakra with getChakraRequirement and returns true
 * when it falls short; non-players always get false.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

public class ItemSmokeFist extends JutsuItem 
{
	
	public boolean onLeftClickEntity(ItemStack smokeFist, EntityPlayer player, Entity entity) {
		
		if ((this.handleClick(smokeFist, player, player.field_70170_p))) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
            // Damage is applied before the living check, so entities that are not EntityLivingBase
            // are damaged too but receive no effect.
            entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, smokeFist));
            
            if(entity instanceof EntityLivingBase)
            PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 2, 100)); // 2 ticks of slowness
		}
    	return false;
	}
	
	@Override
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack smokefist) {
		// Only players carry ExtendedPlayer chakra, so every other swinging entity gets false
		// before any lookup.
		if (!(entity instanceof EntityPlayer))
        {
            return false;
        }

        // Returning true cancels the swing when the player lacks chakra
        boolean canSwing = false;
        EntityPlayer player = (EntityPlayer) entity;    
        ExtendedPlayer props = ExtendedPlayer.get(player);
        
        // The two tests cover every case, so exactly one of them sets the result. With chakra 10
        // and a requirement of 15 the result is true, and with both at 15 it is false.
        if (props.getCurrentChakra() < this.getChakraRequirement(props, smokefist))
            canSwing = true;
        if (props.getCurrentChakra() >= this.getChakraRequirement(props, smokefist))
            canSwing = false;
        return canSwing;
    }
}
