/*
 * Right-click item that spawns a SuperExplosionEntity, the clone that explodes. On the server it
 * first refuses with a red active/allowed message when the caster already has as many summons as
 * the stack's jutsu level allows, so a refused cast never reaches handleClick. After handleClick
 * succeeds, one clone is spawned with the item's cloneLifetime. spawnOneSummon repeats the same
 * setup without the limit check.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SuperExplosionItem extends BaseSummonJutsuItem {

    public SuperExplosionItem() {
        maxSummons = 6;
        baseSummons = 1;
        masteryPerSlot = 8.0;
        summonEntityClass = SuperExplosionEntity.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int jutsuLevel = getJutsuLevel(stack);

        // Check if player has reached max clones based on jutsu level, before handleClick, so a
        // refused cast costs no chakra
        int allowed = getAllowedSummons(jutsuLevel);
        int active = countActiveSummons(world, player);
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Max explosion clones active! (" + active + "/" + allowed + ")"));
            return stack;
        }

        if (handleClick(stack, player, world)) {
            // Create the explosion clone with level-based damage
            SuperExplosionEntity clone = new SuperExplosionEntity(world, getDamage(props, stack));
            clone.func_152115_b(player.func_110124_au().toString());
            clone.func_70903_f(true);
            // One block above the caster's feet, facing the caster's yaw with zero pitch; head and
            // body yaw are copied next so all three values agree.
            clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, player.field_70177_z, 0.0F);
            clone.field_70759_as = clone.field_70177_z;
            clone.field_70761_aq = clone.field_70177_z;
            // The entity's lifetime check uses its stored lifetime when positive and otherwise
            // falls back to 200 ticks.
            clone.setMaxLifetimeTicks(this.cloneLifetime);
            
            world.func_72838_d(clone);
            
            player.func_146105_b(new ChatComponentText("Explosion Clone Jutsu!"));
            return stack;
        }
        return stack;
    }
    
    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        SuperExplosionEntity clone = new SuperExplosionEntity(world, getDamage(props, stack));
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        clone.setMaxLifetimeTicks(this.cloneLifetime);
        world.func_72838_d(clone);
        return true;
    }
}
