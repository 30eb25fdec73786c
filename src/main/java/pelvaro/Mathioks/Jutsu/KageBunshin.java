/*
 * An item that spawns shadow clones of the player, with the number of active clones capped
 * according to the jutsu level. Using the item does nothing on the client. On the server it checks
 * the cap, then handleClick, and only then builds and spawns an EntityBunshin above the player.
 * spawnOneSummon repeats the same clone setup without the cap check, handleClick or chat messages.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KageBunshin extends BaseSummonJutsuItem
{
    public KageBunshin()
    {
        maxSummons = 3;
        baseSummons = 1;
        masteryPerSlot = 10.0;
        summonEntityClass = EntityBunshin.class;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {        
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int jutsuLevel = getJutsuLevel(stack);            
        int allowedClones = getAllowedSummons(jutsuLevel);
        int activeClones = countActiveSummons(world, player);
        // The clone cap depends on the jutsu level. At or above the cap, the player is told the
        // counts and nothing spawns; it comes before handleClick, so this costs no chakra.
        if (activeClones >= allowedClones)
        {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Max shadow clones active! (" + 
                    activeClones + "/" + allowedClones + ")"));
            return stack;
        }
        // Nothing spawns unless handleClick returns true.
        if (this.handleClick(stack, player, world))
        {
            // The clone's damage comes from the player's extended properties and the stack. It
            // stores the player's UUID string, gets the flag set by func_70903_f, and is placed 2
            // blocks above the player, facing the player's yaw with pitch 0.
            EntityBunshin clone = new EntityBunshin(world, getDamage(props, stack));
            clone.func_152115_b(player.func_110124_au().toString());
            clone.func_70903_f(true);
            clone.func_70080_a(player.field_70165_t, player.field_70163_u + 2, player.field_70161_v,
                    player.field_70177_z, 0.0F);
            // The head and body yaw are copied from the clone's yaw so that all three agree at
            // spawn.
            clone.field_70759_as = clone.field_70177_z;
            clone.field_70761_aq = clone.field_70177_z;
            // The lifetime comes from the inherited cloneLifetime, and the spawner class is
            // recorded as KageBunshin.
            clone.setMaxLifetimeTicks(cloneLifetime);
            clone.setSpawnerJutsuClass(KageBunshin.class);
            world.func_72838_d(clone);
            player.func_146105_b(new ChatComponentText(
                    "Kage Bunshin No Jutsu!"));
        }
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player)
    {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Same clone setup as the item use above. It always returns true once the clone has been
        // added to the world.
        EntityBunshin clone = new EntityBunshin(world, getDamage(props, stack));
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 2, player.field_70161_v,
                player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        clone.setMaxLifetimeTicks(cloneLifetime);
        clone.setSpawnerJutsuClass(KageBunshin.class);
        world.func_72838_d(clone);
        return true;
    }
}
