/*
 * Jutsu item used by left-clicking an entity. When handleClick allows it, the player gets a
 * 10-tick potion effect at amplifier 10, an explosion of strength 2.0 is created at the target
 * with the final flag false, and the target takes getDamage damage credited to the player.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

public class ExplosionReleaseLandmineFist extends JutsuItem
{
	public ExplosionReleaseLandmineFist() {
	}

    
    public boolean onLeftClickEntity(ItemStack itemStack, EntityPlayer player, Entity entity)
    {
		if (handleClick(itemStack, player, entity.field_70170_p)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
    		player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 10, 10));
    		entity.field_70170_p.func_72876_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 2.0f, false);
    		entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemStack));
		}
    	
        // Returning false lets the normal attack go ahead after the jutsu.
        return false;
    }

    /**
     * Returns true, cancelling the swing, only when the player's chakra is below the requirement;
     * for example, chakra 20 against a requirement of 30 gives true. Entities that are not players
     * always get false.
     */
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
    	if (!(entityLiving instanceof EntityPlayer)) return false;
    	boolean canSwing = false;
    	ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) entityLiving);
    	if (props.getCurrentChakra() < getChakraRequirement(props, stack)) canSwing = true;
    	if (props.getCurrentChakra() >= getChakraRequirement(props, stack)) canSwing = false;
    	return canSwing;
    }
}
