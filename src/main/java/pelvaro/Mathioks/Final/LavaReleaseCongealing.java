/*
 * After handleClick succeeds, spawns a LavaCongealingEntity with the item's damage, announces the
 * cast, and then calls consumeChakra with getChakraRequirement.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.LavaCongealingEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class LavaReleaseCongealing extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (this.handleClick(stack, player, world)) {

            ExtendedPlayer props = ExtendedPlayer.get(player);

            world.func_72838_d(new LavaCongealingEntity(world, player, this.getDamage(props, stack)));

            player.func_146105_b(new ChatComponentText("Quicklime Congealing Jutsu!"));

            // Chakra is taken after the spawn and the message, in addition to whatever handleClick
            // itself does.
            props.consumeChakra(this.getChakraRequirement(props, stack));

        }

        return stack;
    }


}
