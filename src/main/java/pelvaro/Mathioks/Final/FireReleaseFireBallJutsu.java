/*
 * Once handleClick lets the cast go ahead, spawns a FireBallEntity thrown by the player, with
 * damage taken from the player's properties and this stack, then sends the player a chat line.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.FireBallEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class FireReleaseFireBallJutsu extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        // A refused cast returns the stack unchanged before anything is spawned or announced.
        if (!this.handleClick(itemStack, entityPlayer, world)) return itemStack;
        ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);

        FireBallEntity fireball = new FireBallEntity(world, entityPlayer,
                getDamage(props, itemStack));
        world.func_72838_d(fireball);

        entityPlayer.func_146105_b(new ChatComponentText("Fire-Ball Jutsu!"));
        return itemStack;
    }
}
