/*
 * A jutsu item that acts when JutsuItem.handleClick allows the use. It creates two
 * EntitySnakeJutsu2 entities set up identically from the using player and hands each to
 * world.func_72838_d. It then sends the player a chat line.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Jutsu.EntitySnakeJutsu2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BindingSnakeGlare extends JutsuItem {

    /**
     * A fixed answer to JutsuItem's summonJutsu hook, independent of stack or player.
     */
    @Override
    protected boolean summonJutsu() {
        return true;
    }

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			
            EntitySnakeJutsu2 snake1 = new EntitySnakeJutsu2(world);
            EntitySnakeJutsu2 snake2 = new EntitySnakeJutsu2(world);
            
            
            // Both snakes take the player's UUID string and the same position and rotation, one
            // unit above field_70163_u, so they start at the same point facing the same way.
            snake1.func_152115_b(player.func_110124_au().toString());
            snake1.func_70903_f(true);
            snake1.func_70080_a(player.field_70165_t, player.field_70163_u+1, player.field_70161_v, player.field_70177_z, 0.0F);
            snake1.field_70759_as = snake1.field_70177_z;
            snake1.field_70761_aq = snake1.field_70177_z;

            world.func_72838_d(snake1);
            
            snake2.func_152115_b(player.func_110124_au().toString());
            snake2.func_70903_f(true);
            snake2.func_70080_a(player.field_70165_t, player.field_70163_u+1, player.field_70161_v, player.field_70177_z, 0.0F);
            snake2.field_70759_as = snake2.field_70177_z;
            snake2.field_70761_aq = snake2.field_70177_z;

            world.func_72838_d(snake2);
            sendMessage(player, "Binding Snake Glare!");
		}
		// The stack is returned unchanged whether or not the use was allowed.
		return stack;
	}


}
