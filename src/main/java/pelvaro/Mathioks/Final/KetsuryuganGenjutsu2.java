/*
 * Spawns a KetsuryuganGenjutsuEntity2, with no damage value, when the Ketsuryugan is active and
 * Genjutsu is at least 35. Both checks run before handleClick, and this method does not filter out
 * either side.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.KetsuryuganGenjutsuEntity2;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KetsuryuganGenjutsu2 extends JutsuItem {

    @Override
    protected boolean pureDebuffJutsu() {
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        ExtendedPlayer props = ExtendedPlayer.get(player);

        if (props.getKetsuryuganActive()) {

            if(props.getGenjutsu() >= 35){

                // handleClick is the last gate; when it returns false this method sends no
                // message.
                if (this.handleClick(stack, player, world)) {
                    world.func_72838_d(new KetsuryuganGenjutsuEntity2(world, player));

                }

            } else {
                player.func_146105_b(new ChatComponentText("You do not have enough Genjutsu"));
            }

        } else {
            player.func_146105_b(new ChatComponentText("Ketsuryugan needs to be active"));
        }

        return stack;
    }
}
