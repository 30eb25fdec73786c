/*
 * Once handleClick allows the cast, announces the jutsu and spawns two entities above the caster's
 * position. A ScorchReleaseHeathEntity is placed one block up and is built without any damage
 * value. A ScorchReleaseHeathEntity2 is placed ten blocks up and carries the damage from
 * getDamage.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathEntity2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ScorchReleaseHeath extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!handleClick(stack, player, world))
            return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        player.func_146105_b(new ChatComponentText("Suns Heath Vortex Meadow!"));

        ScorchReleaseHeathEntity fireball2 = new ScorchReleaseHeathEntity(world, player);
        fireball2.func_70107_b(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v);
        world.func_72838_d(fireball2);

        // Only this second entity receives getDamage, so the jutsu's stat-based damage reaches the
        // world through it alone.
        ScorchReleaseHeathEntity2 fireball1 = new ScorchReleaseHeathEntity2(world, player, getDamage(props, stack));
        fireball1.func_70107_b(player.field_70165_t, player.field_70163_u + 10, player.field_70161_v);
        world.func_72838_d(fireball1);

        return stack;
    }
}
