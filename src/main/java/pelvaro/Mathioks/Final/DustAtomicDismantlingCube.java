/*
 * Casting announces the technique and spawns one DustAtomicDismantlingCubeProjectile carrying
 * getDamage for the player and stack, once handleClick passes.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.DustAtomicDismantlingCubeProjectile;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class DustAtomicDismantlingCube extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            player.func_146105_b(new ChatComponentText("Particle Style: Atomic Dismantling Jutsu!"));
            // The chat line is sent whenever handleClick passes, but the projectile is built and
            // spawned only when world.field_72995_K is false.
            if (!world.field_72995_K) {
                DustAtomicDismantlingCubeProjectile projectile = new DustAtomicDismantlingCubeProjectile(world, player, getDamage(props, stack));
                world.func_72838_d(projectile);
            }
        }
        return stack;
    }
}
