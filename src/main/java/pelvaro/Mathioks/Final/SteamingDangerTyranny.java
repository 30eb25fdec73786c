package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntitySteamingDangerClone;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Hozuki clone jutsu: spawns steam clones that explode when they strike or expire, capped by a
 * summon count that grows with the jutsu level, like the Super Clone Explosion.
 */
public class SteamingDangerTyranny extends BaseSummonJutsuItem {
    public SteamingDangerTyranny() {
        maxSummons = 4;
        baseSummons = 1;
        masteryPerSlot = 10.0;
        summonEntityClass = EntitySteamingDangerClone.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        // The cap is checked before handleClick, so a cast refused at the cap costs no chakra.
        int allowed = getAllowedSummons(getJutsuLevel(stack));
        int active = countActiveSummons(world, player);
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Max steam clones active! (" + active + "/" + allowed + ")"));
            return stack;
        }
        if (handleClick(stack, player, world)) {
            spawnOneSummon(stack, world, player);
            player.func_146105_b(new ChatComponentText("Steaming Danger Tyranny!"));
        }
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        EntitySteamingDangerClone clone = new EntitySteamingDangerClone(world, getDamage(props, stack));
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        world.func_72838_d(clone);
        return true;
    }

    @Override
    protected boolean summonJutsu() { return true; }
}
