/*
 * On the server, spawns a KetsuryuganGenjutsuEntity with the item's damage. It needs handleClick
 * to succeed, the Ketsuryugan to be active and at least 45 Genjutsu. pureDebuffJutsu returns true
 * for this item.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.KetsuryuganGenjutsuEntity;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KetsuryuganGenjutsu extends JutsuItem {

    @Override protected boolean pureDebuffJutsu() { return true; }


    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (!world.field_72995_K) {

            // handleClick runs before the Ketsuryugan and Genjutsu checks, so whatever it does
            // still happens when a later check refuses the cast with a chat message.
            if (this.handleClick(stack, player, world)) {

                ExtendedPlayer props = ExtendedPlayer.get(player);

                if (props.getKetsuryuganActive()) {

                    if (props.getGenjutsu() >= 45) {
                        world.func_72838_d(new KetsuryuganGenjutsuEntity(world, player, this.getDamage(props, stack)));

                    } else {
                        player.func_146105_b(new ChatComponentText("You do not have enough Genjutsu (45)"));
                    }
                } else {
                    player.func_146105_b(new ChatComponentText("Ketsuryugan needs to be active"));
                }

            }

        }


        return stack;
    }
}
