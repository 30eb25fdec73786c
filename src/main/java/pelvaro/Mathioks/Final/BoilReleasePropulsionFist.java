/*
 * A melee jutsu item. A hit that handleClick allows sets a start flag in the stack's NBT tag,
 * pushes the target, and deals getDamage's amount as player damage. The per-tick update then plays
 * a short particle burst driven by that flag and a counter stored in the same tag.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BoilReleasePropulsionFist extends JutsuItem {

	
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, world, entity, itemSlot, isSelected);

        // After start is set, update calls one to five each spawn 800 cloud particles with
        // Gaussian offsets around the entity, the vertical spread scaled by 0.25. The sixth call
        // resets counter to 0 and clears the flag, ending the burst.
        if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("start")) {
            int counter = stack.field_77990_d.func_74762_e("counter");

            counter++;

            stack.field_77990_d.func_74768_a("counter", counter);
            if(counter <= 5) {
                for (int i = 0; i < 800; ++i) {
                    world.func_72869_a("cloud", entity.field_70165_t + world.field_73012_v.nextGaussian(), entity.field_70163_u + world.field_73012_v.nextGaussian() * 0.25D, entity.field_70161_v + world.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
                }
            }

            if (counter >= 6) {
                stack.field_77990_d.func_74768_a("counter", 0);
                stack.field_77990_d.func_74757_a("start", false);
            }
        }
    }
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
    	// Without an NBT tag the hit does nothing here.
    	if(stack.field_77990_d != null) {
        	EntityPlayer player = (EntityPlayer) attacker;
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (this.handleClick(stack, player, player.field_70170_p)) {
                stack.field_77990_d.func_74757_a("start", true);
            	
                int knockbackStrength = 1;
            	// A horizontal push of knockbackStrength * 0.5 = 0.5 plus a fixed 0.1 upward. Its
            	// direction comes from the player's field_70177_z, converted from degrees to
            	// radians.
            	target.func_70024_g((double)(-MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180.0F) * knockbackStrength * 0.5F), 0.1D, (double)(MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180.0F) * knockbackStrength * 0.5F));

            	target.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack)); 
            }
        }
        // Returns false in every case.
        return false;
    }
    
    
}
