/*
 * Summons tamed Mist Servant entities at the caster's position, one for each genjutsu threshold
 * reached, each built with the damage value from getDamage.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityMistServant;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class MistServantTechnique extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Nothing happens unless handleClick reports success; the same stack is returned either
        // way.
        if (handleClick(itemStack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // The outer check is strict, so genjutsu of exactly 20 reports "too low", and above 20
            // the first spawn block always runs. Genjutsu 21–39 gives one servant, 40–59 two,
            // 60–79 three, and 80 or more four; for example, 65 spawns three.
            if (props.getGenjutsu() > 20) {

                player.func_146105_b(new net.minecraft.util.ChatComponentText("Mist Servant Technique!"));
                if(props.getGenjutsu() >= 20){
                    // Each servant takes the caster's UUID string as owner, is marked tamed, and
                    // is placed one block above the caster with the caster's yaw and zero pitch.
                    // Its head and body yaw are set to match that yaw.
                    EntityMistServant servant = new EntityMistServant(world, getDamage(props, itemStack));
                    servant.func_152115_b(player.func_110124_au().toString());
                    servant.func_70903_f(true);
                    servant.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, player.field_70177_z, 0.0F);
                    servant.field_70759_as = servant.field_70177_z;
                    servant.field_70761_aq = servant.field_70177_z;
                    world.func_72838_d(servant);
                }

                if(props.getGenjutsu() >= 40){
                    EntityMistServant servant = new EntityMistServant(world, getDamage(props, itemStack));
                    servant.func_152115_b(player.func_110124_au().toString());
                    servant.func_70903_f(true);
                    servant.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, player.field_70177_z, 0.0F);
                    servant.field_70759_as = servant.field_70177_z;
                    servant.field_70761_aq = servant.field_70177_z;
                    world.func_72838_d(servant);
                }

                if(props.getGenjutsu() >= 60){
                    EntityMistServant servant = new EntityMistServant(world, getDamage(props, itemStack));
                    servant.func_152115_b(player.func_110124_au().toString());
                    servant.func_70903_f(true);
                    servant.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, player.field_70177_z, 0.0F);
                    servant.field_70759_as = servant.field_70177_z;
                    servant.field_70761_aq = servant.field_70177_z;
                    world.func_72838_d(servant);
                }

                if(props.getGenjutsu() >= 80){
                    EntityMistServant servant = new EntityMistServant(world, getDamage(props, itemStack));
                    servant.func_152115_b(player.func_110124_au().toString());
                    servant.func_70903_f(true);
                    servant.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, player.field_70177_z, 0.0F);
                    servant.field_70759_as = servant.field_70177_z;
                    servant.field_70761_aq = servant.field_70177_z;
                    world.func_72838_d(servant);
                }
            } else {
                player.func_146105_b(new net.minecraft.util.ChatComponentText("Your Genjutsu is too low"));
            }
        }
        return itemStack;
    }

    /**
     * Flags this jutsu as a summon for JutsuItem.
     */
    @Override
    protected boolean summonJutsu() {
        return true;
    }
}
