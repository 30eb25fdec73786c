package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Bind clone jutsu: 1 clone at start, up to 3 as mastery grows, 10 mastery per extra slot.
 */
public class GenjutsuBindClone extends BaseSummonJutsuItem {

    public GenjutsuBindClone() {
        this.maxSummons = 3;       // Max 3 summons
        this.baseSummons = 1;      // 1 summon to start
        this.masteryPerSlot = 10;  // mastery per summon slot
        this.summonEntityClass = EntityBindClone.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        int jutsuLevel = getJutsuLevel(stack);

        // Enforce summon cap based on jutsu rank
        int allowed = getAllowedSummons(jutsuLevel);
        int active = countActiveSummons(world, player);
        // With jutsu level allowing 2 and 2 clones alive, 2 >= 2 blocks the cast and reports
        // "(2/2)".
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.RED + "Max bind clones active! (" + active + "/" + allowed + ")"
            ));
            return stack;
        }

        // Stops here when the shared click handling rejects the use; it comes after the cap
        // check, so a cast refused at the cap costs no chakra, and before the stat check.
        if (!handleClick(stack, player, world)) {
            return stack;
        }

        // 15 Genjutsu is the minimum; below it nothing spawns, although the click already went
        // through handleClick.
        if (props.getGenjutsu() >= 15) {
            EntityBindClone clone = new EntityBindClone(world, getDamage(props, stack));
            clone.func_152115_b(player.func_110124_au().toString());
            clone.func_70903_f(true);
            // Spawns 2 blocks above the player, facing the player's yaw, with head and body yaw
            // matched so it doesn't turn on its first tick.
            clone.func_70080_a(player.field_70165_t, player.field_70163_u + 2, player.field_70161_v, player.field_70177_z, 0.0F);
            clone.field_70759_as = clone.field_70177_z;
            clone.field_70761_aq = clone.field_70177_z;
            world.func_72838_d(clone);
            // Set after spawning into the world.
            clone.HealthSet = true;
            player.func_146105_b(new ChatComponentText("Genjutsu: Bind Clone!"));
        } else {
            player.func_146105_b(new ChatComponentText("You need atleast 15 Genjutsu"));
        }
        return stack;
    }

    /**
     * Spawn one standard clone using the EntityBunshin pattern.
     */
    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        EntityBunshin clone = new EntityBunshin(world, getDamage(props, stack));
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 2, player.field_70161_v, player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        clone.setMaxLifetimeTicks(cloneLifetime);
        world.func_72838_d(clone);
        return true;
    }
}
