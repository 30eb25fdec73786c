/*
 * Once handleClick succeeds, checks for at least 20 Genjutsu. It then spawns an
 * EntityKuramaGenjutsu1 with the item's damage, hurts the caster by 2 through
 * DamageSource.field_76376_m and posts a chat line.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.EntityKuramaGenjutsu1;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class KuramaClanCave extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (this.handleClick(stack, player, world)) {

            ExtendedPlayer props = ExtendedPlayer.get(player);

            if (props.getGenjutsu() >= 20) {


                world.func_72838_d(new EntityKuramaGenjutsu1(world, player, this.getDamage(props, stack)));

                // This self-damage is the cost of each successful cast. It is applied after the
                // entity has already been spawned.
                player.func_70097_a(DamageSource.field_76376_m, (float) 2);

                player.func_146105_b(new ChatComponentText("Kurama-Style: Cave of a Million Bats!"));

            } else {
                player.func_146105_b(new ChatComponentText("You need at least 20 Genjutsu"));
            }

        }

        return stack;
    }
}
