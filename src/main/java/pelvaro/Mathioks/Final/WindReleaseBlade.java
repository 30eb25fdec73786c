/*
 * A usable item that pushes every non-player entity within 10 blocks of the user away from them
 * and slightly upward, then posts a chat line. The constructor gives it a durability of 3700 and a
 * stack size of one. The item reports a fixed epic rarity on the client. Nothing is consumed, and
 * the stack is returned unchanged.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WindReleaseBlade extends Item{
	
	private boolean isinair;
	    @SideOnly(Side.CLIENT)
        public EnumRarity func_77613_e(ItemStack stack)
        {
                return EnumRarity.epic;
        }
	
			public WindReleaseBlade()
			{
				// The durability of 3700 is never spent here, because the use method below does
				// not damage the stack.
				this.func_77656_e(3700);
				this.field_77777_bU = 1;
			}
			
		    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
		    {
		         double range = 10;
		         // The query box is a cube 20 blocks wide centred on the user, so its corners
		         // reach about 17 blocks away. The distance test below trims this to a sphere of
		         // radius 10.
		         List list = world.func_72839_b(player, AxisAlignedBB.func_72330_a(player.field_70165_t-range, player.field_70163_u-range, player.field_70161_v-range, player.field_70165_t+range, player.field_70163_u+range, player.field_70161_v+range));
			for (int k2 = 0; k2 < list.size(); k2++)
			{
				Entity entity = (Entity)list.get(k2);
				if (!(entity instanceof EntityPlayer))
				{
				double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
				if (d0 <= range)
					{
						double dx = entity.field_70165_t - player.field_70165_t;
						double dy = entity.field_70163_u - player.field_70163_u;
						double dz = entity.field_70161_v - player.field_70161_v;
						// Dividing each offset by the distance gives a unit direction scaled to
						// 1.75, so push strength does not depend on how far away the entity is.
						// For example, an entity 4 blocks due east gains 1.75 on x and nothing on
						// z.
						entity.field_70159_w += dx *1.75 / d0;
						// The extra 0.2 lifts every pushed entity, even one standing level with
						// the user.
						entity.field_70181_x += dy *1.75 / d0 + 0.20D;
						entity.field_70179_y += dz *1.75 / d0;
					}
				}
			}	
		         player.func_146105_b(new ChatComponentText("Blade of Wind Jutsu!"));
		         return stack;
		    }
		 	}
