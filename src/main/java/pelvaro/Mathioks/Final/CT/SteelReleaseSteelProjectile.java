/*
 * A jutsu item that, when handleClick accepts the use, fires a SteelReleaseSteelProjectileEntity
 * owned by the player and announces it in chat. The damage comes from getDamage, using the
 * player's ExtendedPlayer data and this stack.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SteelReleaseSteelProjectile extends JutsuItem
{
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (handleClick(stack, player, world))
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            SteelReleaseSteelProjectileEntity projectile = new SteelReleaseSteelProjectileEntity(world, player, getDamage(props, stack));
            // Spawns the projectile one block above the player's field_70163_u.
            projectile.func_70107_b(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v);
            world.func_72838_d(projectile);
            player.func_146105_b(new ChatComponentText("Steel Release : " + "Steel Projectile!!"));
        }
        return stack;
    }
}
