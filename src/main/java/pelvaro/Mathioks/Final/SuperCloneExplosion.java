/*
 * Right-click item that spawns an EntitySuperCloneExplosion at the caster on the server. It first
 * compares the caster's active summons with the number allowed at the stack's jutsu level and
 * refuses with a red count message. Only then does handleClick run, and on success spawnClone
 * places one clone. spawnOneSummon feeds the same helper, so both spawn paths build identical
 * clones.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntitySuperCloneExplosion;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SuperCloneExplosion extends BaseSummonJutsuItem {
    public SuperCloneExplosion() {
        maxSummons = 6;
        baseSummons = 1;
        masteryPerSlot = 8.0;
        summonEntityClass = EntitySuperCloneExplosion.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Check if player has reached max clones based on jutsu level, before handleClick, so a
        // refused cast costs no chakra
        int allowed = getAllowedSummons(getJutsuLevel(stack));
        int active = countActiveSummons(world, player);
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Max super clones active! (" + active + "/" + allowed + ")"));
            return stack;
        }

        if (handleClick(stack, player, world)) {
            // Spawn the clone at player's position
            spawnClone(stack, world, player, props);
            
            // Notify player
            player.func_146105_b(new ChatComponentText("Kage Bunsin no Jutsu!!"));
        }
        return stack;
    }
    
    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        spawnClone(stack, world, player, props);
        return true;
    }
    
    // Shared clone spawn logic for explosion clones
    private void spawnClone(ItemStack stack, World world, EntityPlayer player, ExtendedPlayer props) {
        EntitySuperCloneExplosion clone = new EntitySuperCloneExplosion(world, getDamage(props, stack));
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        world.func_72838_d(clone);
    }
    
    @Override
    protected boolean summonJutsu() { return true; }
}
