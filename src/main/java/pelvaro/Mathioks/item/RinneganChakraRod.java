/*
 * Consumable rod used as a melee jutsu item. Each left click that passes handleClick damages the
 * target and removes one rod from the held stack. If the target is living, it also gets a potion
 * effect credited to the player.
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

public class RinneganChakraRod extends JutsuItem {
	
	public RinneganChakraRod() {
		super();
		this.field_77777_bU = 64;
	}
	
	@Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		// handleClick receives the target's world rather than the player's, and damage is applied
		// to any entity, living or not.
		if (handleClick(stack, player, entity.field_70170_p)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			if (entity instanceof EntityLivingBase) {
				// The effect lasts 10 ticks at amplifier 5, with the player recorded as its cause
				// through PotionEffectUtils.
				PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, 
						new PotionEffect(Potion.field_76421_d.field_76415_H, 10, 5));
			}
			
			// One rod is spent per successful hit. For example, a stack of 3 allows three hits,
			// and the third leaves 0 and clears the slot.
			stack.field_77994_a--;
			if (stack.field_77994_a <= 0) {
				// Clears the inventory slot at index field_70461_c so no zero-size stack stays
				// there; this relies on the rod being in that slot.
				player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			}
		}
        // Returning false leaves the regular attack handling in place, whether or not a rod was
        // spent.
        return false;
    }

}
