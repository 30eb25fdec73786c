/*
 * When handleClick allows the cast, adds one EntityFireBulletJutsu to the world for the player,
 * with damage from the player's properties and this stack; the stack is returned unchanged either
 * way.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityFireBulletJutsu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireReleaseFireBulletJutsu extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!this.handleClick(itemStack, player, world)) return itemStack;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        world.func_72838_d(new EntityFireBulletJutsu(world, player,
                getDamage(props, itemStack)));
        return itemStack;
    }
}
