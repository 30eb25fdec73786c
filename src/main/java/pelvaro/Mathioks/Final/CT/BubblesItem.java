/*
 * Handles a right-click with the item: on the server, once handleClick allows the use, it spawns
 * 14 BubblesEntity instances scattered around the player and sends the player a chat line. Each
 * bubble gets its damage from getDamage.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BubblesItem extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Entities are spawned only on the server side. On the client the stack is simply
        // returned.
        if (!world.field_72995_K) {
            ExtendedPlayer p = ExtendedPlayer.get(player);
            if (handleClick(itemStack, player, world)) {
                for (int i = 0; i < 14; i++) {
                    BubblesEntity bubble = new BubblesEntity(world, player,
                        getDamage(p, itemStack));
                    // Offsets are centred on zero. x and z fall in [-2, 2) and y in [-1.25, 1.25),
                    // so a draw of 0.9 gives an x offset of 1.6. The y value is also lifted 1
                    // block above the player's feet. Yaw is drawn from 0 to 360 degrees and pitch
                    // from -30 to 30.
                    double xo = (world.field_73012_v.nextDouble() - 0.5) * 4.0;
                    double yo = (world.field_73012_v.nextDouble() - 0.5) * 2.5;
                    double zo = (world.field_73012_v.nextDouble() - 0.5) * 4.0;
                    bubble.func_70080_a(player.field_70165_t + xo,
                        player.field_70163_u + 1.0 + yo, player.field_70161_v + zo,
                        world.field_73012_v.nextFloat() * 360.0f,
                        (world.field_73012_v.nextFloat() - 0.5f) * 60.0f);
                    world.func_72838_d(bubble);
                }
                player.func_146105_b(new ChatComponentText("Water Release: Bubble Jutsu!!!"));
            }
        }
        return itemStack;
    }
}
