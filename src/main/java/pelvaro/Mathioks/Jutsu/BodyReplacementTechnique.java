/*
 * When handleClick accepts the use, the player is passed func_110138_aP() through func_70606_j,
 * and an EntityBunshin is spawned two blocks above the player. The clone gets the player's UUID
 * string, is flagged Death, and faces the player's yaw with pitch 0, with its head and body yaw
 * matched to that yaw. The item stack is returned unchanged whether or not the click was accepted.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BodyReplacementTechnique extends JutsuItem {



    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (handleClick(itemStack, player, world)) {


            EntityBunshin entityBunshin = new EntityBunshin(world, getDamage(props, itemStack));
            player.func_70606_j(player.func_110138_aP());
            entityBunshin.func_152115_b(player.func_110124_au().toString());
            entityBunshin.func_70903_f(true);
            entityBunshin.Death = true;
            entityBunshin.func_70080_a(player.field_70165_t, player.field_70163_u + 2.0D, player.field_70161_v, player.field_70177_z, 0.0F);
            entityBunshin.field_70759_as = entityBunshin.field_70177_z;
            entityBunshin.field_70761_aq = entityBunshin.field_70177_z;
            world.func_72838_d(entityBunshin);


            player.func_146105_b(new ChatComponentText("Body-Replacement Technique"));

        }
        return itemStack;
    }



}
