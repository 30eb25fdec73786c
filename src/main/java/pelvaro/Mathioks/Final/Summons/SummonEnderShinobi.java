package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnderShinobiEntity;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Summons Ender shinobi that fight for the caster; the number allowed at once grows with the
 * jutsu level.
 */
public class SummonEnderShinobi extends BaseSummonJutsuItem {

    public SummonEnderShinobi() {
        maxSummons = 3;
        baseSummons = 1;
        masteryPerSlot = 10;
        summonEntityClass = SummonEnderShinobiEntity.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        // The cap is checked before handleClick, so a summon refused at the cap costs no chakra.
        int allowed = getAllowedSummons(getJutsuLevel(stack));
        int active = countActiveSummons(world, player);
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Max Ender shinobi active! (" + active + "/" + allowed + ")"));
            return stack;
        }
        if (!handleClick(stack, player, world)) {
            return stack;
        }
        spawnOneSummon(stack, world, player);
        player.func_146105_b(new ChatComponentText("Summoning: Ender Shinobi!"));
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        SummonEnderShinobiEntity shinobi = new SummonEnderShinobiEntity(world, getDamage(props, stack));
        shinobi.func_152115_b(player.func_110124_au().toString());
        shinobi.func_70903_f(true);
        shinobi.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
        world.func_72838_d(shinobi);
        return true;
    }
}
