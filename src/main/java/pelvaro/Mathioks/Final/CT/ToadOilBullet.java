/*
 * A utility jutsu item that, when handleClick accepts the use, launches a ToadOilEntity and sends
 * a chat line. The oil starts five blocks along the player's look vector and one block up, and
 * moves along that vector.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ToadOilBullet extends JutsuItem
{
    @Override
    protected boolean utilityJutsu() { return true; }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (handleClick(stack, player, world))
        {
            Vec3 look = player.func_70040_Z();
            ToadOilEntity oil = new ToadOilEntity(world, player);
            // For example, looking straight along +x (look 1, 0, 0) spawns the oil 5 blocks ahead
            // and 1 up, with a velocity of 1.2 along x.
            oil.func_70107_b(
                    player.field_70165_t + look.field_72450_a * 5,
                    player.field_70163_u + look.field_72448_b * 5 + 1,
                    player.field_70161_v + look.field_72449_c * 5
            );
            oil.field_70159_w = look.field_72450_a * 1.2;
            oil.field_70181_x = look.field_72448_b * 1.2;
            oil.field_70179_y = look.field_72449_c * 1.2;
            world.func_72838_d(oil);
            player.func_146105_b(new ChatComponentText("Toad Oil Bullet Jutsu!"));
        }
        return stack;
    }
}
