/*
 * Once handleClick allows the cast, tells the player in chat and spawns an EntityGreatAnnihilation
 * carrying damage from the player's properties and this stack.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityGreatAnnihilation;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class FireReleaseGreatFireAnnihilation extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!this.handleClick(itemStack, player, world)) return itemStack;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // The message goes out before the spawn, and a refused cast sends nothing.
        player.func_146105_b(new ChatComponentText("Great Fire Annihilation!"));
        world.func_72838_d(new EntityGreatAnnihilation(world, player,
                getDamage(props, itemStack)));
        return itemStack;
    }
}
