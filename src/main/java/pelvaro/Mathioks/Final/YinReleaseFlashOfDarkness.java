/*
 * An item used as a jutsu. When the shared click handling succeeds, it spawns the flash entity
 * from the player and sends the player the jutsu's name; it also reports itself to its parent item
 * as a pure debuff.
 */
package pelvaro.Mathioks.Final;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YinReleaseFlashOfDarkness extends JutsuItem {

    @Override
    protected boolean pureDebuffJutsu() { return true; }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (this.handleClick(stack, player, world)) {
            world.func_72838_d(new EntityYinReleaseFlashOfDarkness(world, player));
            player.func_146105_b(new ChatComponentText("Yin Release: Flash of Darkness"));
        }

        return stack;
    }
}
