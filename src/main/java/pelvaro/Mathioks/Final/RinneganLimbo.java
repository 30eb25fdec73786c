/*
 * Summons three EntityLimbo clones when handleClick allows the cast. Each clone is owned by and
 * tamed to the caster and carries the damage that getDamage gives for the caster's stats and this
 * stack. All three spawn at the same point one block above the caster, facing the caster's yaw,
 * and then a chat line announces the jutsu. summonJutsu returns true, marking it as a summon
 * jutsu.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Rinnegan.EntityLimbo;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class RinneganLimbo extends JutsuItem {

    @Override
    protected boolean summonJutsu() {
        return true;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);

            EntityLimbo entitilimbo = new EntityLimbo(world, getDamage(props, stack));
            EntityLimbo entitilimbo1 = new EntityLimbo(world, getDamage(props, stack));
            EntityLimbo entitilimbo2 = new EntityLimbo(world, getDamage(props, stack));

            // The owner is stored as the caster's UUID string, and the clone is marked tamed
            // before it is spawned, so it enters the world already bound to the caster.
            entitilimbo.func_152115_b(player.func_110124_au().toString());
            entitilimbo.func_70903_f(true);
            // Pitch is set to 0 and yaw to the caster's yaw, and the next two lines copy that yaw
            // to the head and body yaw so all three match when the clone spawns.
            entitilimbo.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, player.field_70177_z, 0);
            entitilimbo.field_70759_as = entitilimbo.field_70177_z;
            entitilimbo.field_70761_aq = entitilimbo.field_70177_z;
            world.func_72838_d(entitilimbo);

            entitilimbo1.func_152115_b(player.func_110124_au().toString());
            entitilimbo1.func_70903_f(true);
            entitilimbo1.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, player.field_70177_z, 0);
            entitilimbo1.field_70759_as = entitilimbo1.field_70177_z;
            entitilimbo1.field_70761_aq = entitilimbo1.field_70177_z;
            world.func_72838_d(entitilimbo1);

            entitilimbo2.func_152115_b(player.func_110124_au().toString());
            entitilimbo2.func_70903_f(true);
            entitilimbo2.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, player.field_70177_z, 0);
            entitilimbo2.field_70759_as = entitilimbo2.field_70177_z;
            entitilimbo2.field_70761_aq = entitilimbo2.field_70177_z;
            world.func_72838_d(entitilimbo2);

            player.func_146105_b(new ChatComponentText("Limbo: Border Jail!!"));
        }
        
        return stack;
    }
}
