/*
 * On a hit by a player, once handleClick succeeds and getbyakugan() equals 1, deals getDamage to
 * the target. While Byakugan is active the damage is boosted by 10/9, 10/8 or 10/7 for sizes 1 to
 * 3. Player targets also lose chakra that the attacker gains.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class ByakuganGentleFist extends JutsuItem {
	@Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
    	if (attacker instanceof EntityPlayer) {
        EntityPlayer player = (EntityPlayer) attacker;
        ExtendedPlayer props = ExtendedPlayer.get(player);
    		if (this.handleClick(stack, player, attacker.field_70170_p)) {
    			if(props.getbyakugan() == 1) {
    				if(target instanceof EntityPlayer) {
    					ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer)target);
    					// Moves a tenth of the chakra requirement from target to attacker; a
    					// requirement of 50 takes 5 from one and adds 5 to the other.
    					targetProps.setCurrentChakra(targetProps.getCurrentChakra() - getChakraRequirement(props, stack)/10);
    					props.setCurrentChakra(props.getCurrentChakra() + getChakraRequirement(props, stack)/10);
    				}
		        if(props.getByakuganActive()) {
		        	switch(props.getByakuganSize()) {
		        		case 1:
				            target.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack)*10.0f/9.0f);
		        			break;
		        		case 2:
				            target.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack)*10.0f/8.0f);
		        			break;
		        		case 3:
				            target.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack)*10.0f/7.0f);
		        			break;
		        	}
		        } else {
		            target.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
		        }
	    	}
	        }
    	}
        // Returns false in every case, including after damage was dealt.
        return false;
    }
}
