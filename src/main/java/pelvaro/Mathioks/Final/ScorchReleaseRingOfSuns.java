/*
 * Once handleClick allows the cast, spawns four ScorchReleaseRingOfSunsEntity instances three
 * blocks above the caster. They sit one block out along +x, +z, -x and -z, forming a small ring
 * around the caster's column. Each gets the result of getDamage and the same 15.0 argument, and a
 * chat line names the jutsu.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.ScorchReleaseRingOfSunsEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ScorchReleaseRingOfSuns extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!handleClick(stack, player, world))
            return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        player.func_146105_b(new ChatComponentText("Ring of Suns!"));

        // The offsets run x + 1, then z + 1, x - 1 and z - 1, all at y + 3; getDamage is called
        // again for each of the four entities.
        ScorchReleaseRingOfSunsEntity fireball2 = new ScorchReleaseRingOfSunsEntity(world, player, getDamage(props, stack), 15.0);
        fireball2.func_70107_b(player.field_70165_t + 1, player.field_70163_u + 3, player.field_70161_v);
        world.func_72838_d(fireball2);

        ScorchReleaseRingOfSunsEntity fireball1 = new ScorchReleaseRingOfSunsEntity(world, player, getDamage(props, stack), 15.0);
        fireball1.func_70107_b(player.field_70165_t, player.field_70163_u + 3, player.field_70161_v + 1);
        world.func_72838_d(fireball1);

        ScorchReleaseRingOfSunsEntity fireball3 = new ScorchReleaseRingOfSunsEntity(world, player, getDamage(props, stack), 15.0);
        fireball3.func_70107_b(player.field_70165_t - 1, player.field_70163_u + 3, player.field_70161_v);
        world.func_72838_d(fireball3);

        ScorchReleaseRingOfSunsEntity fireball4 = new ScorchReleaseRingOfSunsEntity(world, player, getDamage(props, stack), 15.0);
        fireball4.func_70107_b(player.field_70165_t, player.field_70163_u + 3, player.field_70161_v - 1);
        world.func_72838_d(fireball4);
        return stack;
    }
}
