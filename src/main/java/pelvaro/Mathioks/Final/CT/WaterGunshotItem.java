/*
 * Casts the water gunshot on use. After JutsuItem's handleClick gate it checks whether the player
 * is in water or standing above a water block. It then spawns a WaterGunshotEntity ahead of the
 * player along the look vector, with damage from getDamage, and sends a chat message. The two
 * branches differ only in the Water flag, which doubles impact damage, and in the message text.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class WaterGunshotItem extends JutsuItem {


    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		// A false result returns the stack untouched and spawns nothing.
		if (!handleClick(stack,player,world)) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // In water or standing on water: enhanced shot
        if (player.func_70090_H() || player.field_70170_p.func_147439_a(MathHelper.func_76128_c(player.field_70165_t),MathHelper.func_76128_c(player.field_70163_u - 0.2 - (double)player.field_70129_M), MathHelper.func_76128_c(player.field_70161_v)) == Blocks.field_150355_j) {
        Vec3 look = player.func_70040_Z();
        WaterGunshotEntity fireball2 = new WaterGunshotEntity(world,getDamage(props,stack));

        // Places the shot 5 look-lengths out horizontally, and 1 block up plus 6 times the
        // vertical look component; looking level along +x gives an offset of (5, 1, 0).
        fireball2.func_70107_b(player.field_70165_t + (look.field_72450_a * 5D), (player.field_70163_u + 1D + (look.field_72448_b * 6D)), player.field_70161_v + (look.field_72449_c * 5D));
        // These assignments replace the motion the constructor scaled by 1.5, so the shot moves at
        // 1.2 times the look vector.
        fireball2.field_70159_w = look.field_72450_a * 1.2D;
        fireball2.field_70181_x = look.field_72448_b * 1.2D;
        fireball2.field_70179_y = look.field_72449_c * 1.2D;
        fireball2.Water = true;
        world.func_72838_d(fireball2);
        
        player.func_146105_b( new ChatComponentText("Water Release: Enhanced Water Gunshot Jutsu!"));}
        else {
		  Vec3 look = player.func_70040_Z();
		  WaterGunshotEntity fireball2 = new WaterGunshotEntity(world,getDamage(props,stack));
		  fireball2.func_70107_b(player.field_70165_t + (look.field_72450_a * 5D), (player.field_70163_u + 1D + (look.field_72448_b * 6D)), player.field_70161_v + (look.field_72449_c * 5D));
		  fireball2.field_70159_w = look.field_72450_a * 1.2D;
		  fireball2.field_70181_x = look.field_72448_b * 1.2D;
		  fireball2.field_70179_y = look.field_72449_c * 1.2D;
		  world.func_72838_d(fireball2);
		  player.func_146105_b( new ChatComponentText("Water Release: Water Gunshot Jutsu!"));}
		
        return stack;
    }
    

    
  }
