/*
 * A use that passes handleClick spawns one vacuum-sphere projectile from the player. Its damage
 * comes from getDamage for the player's stats and this stack.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityWindVacuumJutsu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class WindReleaseVacuumSphere extends JutsuItem {
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (handleClick(stack, player, world))
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            world.func_72838_d(new EntityWindVacuumJutsu(world, player, this.getDamage(props, stack)));
        }
        return stack;
    }
}
