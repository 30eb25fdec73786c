/*
 * Casts a field of shadow clones, on the server only. The item-use handler refuses the cast unless
 * Genjutsu and Kinjutsu are high enough and the caster owns fewer living EntityBunshin than the
 * level-based cap allows. Only then does handleClick get to accept or refuse the cast, and after
 * that the whole shortfall spawns in rows of five. countOwnedBunshin is the one ownership count,
 * used by the cast and by the countOwnedSummons override. spawnSingleClone is the one spawn
 * routine, used by the grid and by spawnOneSummon.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityBunshin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Kage Bunshin: Multiple Shadow Clone No Jutsu Max.
 * Spawns shadow clones in a grid of five per row, up to the allowed summon count.
 */
public class KageBunshinMultiMax extends JutsuItem {

    @Override protected boolean summonJutsu() { return true; }

    public KageBunshinMultiMax() {
        maxSummons      = 100;
        baseSummons     = 10;
        masteryPerSlot  = 10.0;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Failing either minimum ends the cast with only a chat message.
        if (props.getGenjutsu() < 60 || props.getKinjutsu() < 50) {
            player.func_146105_b(new ChatComponentText("You need Genjutsu: 60 and Kinjutsu: 50 to perform this jutsu."));
            return stack;
        }

        int active  = countOwnedBunshin(world, player);
        // The cap comes from the jutsu level stored on the stack, passed through the inherited
        // getAllowedSummons.
        int allowed = getAllowedSummons(getJutsuLevel(stack));

        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.RED + "Max shadow clones active! (" + active + "/" + allowed + ")"));
            return stack;
        }

        // handleClick comes after the stat and cap checks, so a refused cast costs no chakra.
        if (!handleClick(stack, player, world)) return stack;

        // active is a count and never negative, so this equals allowed - active. With a cap of 30
        // and 12 clones alive, 18 spawn, which fills the cap exactly.
        int toSpawn = Math.min(allowed, allowed - active);
        spawnClones(world, player, props, toSpawn, stack);
        player.func_146105_b(new ChatComponentText("Multiple Kage Bunshin No Jutsu Max!!!"));
        return stack;
    }

    private void spawnClones(World world, EntityPlayer player, ExtendedPlayer props,
                             int numberOfClones, ItemStack stack) {
        // The grid starts one block behind the caster on both X and Z. Clone i takes column i % 5
        // and row i / 5, so clone 7 lands one block past the caster on X and level with them on Z.
        double x = player.field_70165_t - 1;
        double z = player.field_70161_v - 1;
        for (int i = 0; i < numberOfClones; i++) {
            double offsetX = x + (i % 5);
            double offsetZ = z + (i / 5);
            spawnSingleClone(world, player, props, offsetX, player.field_70163_u + 1, offsetZ, stack);
        }
    }

    private void spawnSingleClone(World world, EntityPlayer player, ExtendedPlayer props,
                                   double x, double y, double z, ItemStack stack) {
        // spawnOneSummon has no side check of its own, so this check is the one that keeps clones
        // off the client.
        if (!world.field_72995_K) {
            EntityBunshin clone = new EntityBunshin(world, getDamage(props, stack));
            // The owner is stored as the caster's UUID string, the same form countOwnedBunshin
            // compares against, so every clone spawned here counts toward the cap.
            clone.func_152115_b(player.func_110124_au().toString());
            clone.func_70903_f(true);
            // Each clone gets the caster's yaw with a level pitch, and head and body yaw are
            // copied as well so it faces the same way at once.
            clone.func_70080_a(x, y, z, player.field_70177_z, 0.0F);
            clone.field_70759_as = player.field_70177_z;
            clone.field_70761_aq = player.field_70177_z;
            if (cloneLifetime > 0) clone.setMaxLifetimeTicks(cloneLifetime);
            clone.setSpawnerJutsuClass(KageBunshinMultiMax.class);
            world.func_72838_d(clone);
        }
    }

    private int countOwnedBunshin(World world, EntityPlayer player) {
        int count = 0;
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityBunshin) {
                Entity e = (Entity) obj;
                // Only living, tameable clones whose owner string equals the caster's UUID are
                // counted; a null owner is skipped.
                if (e.func_70089_S() && e instanceof EntityTameable) {
                    String ownerUUID = ((EntityTameable) e).func_152113_b();
                    if (ownerUUID != null && ownerUUID.equals(player.func_110124_au().toString())) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public int countOwnedSummons(World world, EntityPlayer player) {
        return countOwnedBunshin(world, player);
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // X and Z each get a random offset in [-1, 1) around the caster, and the clone is placed
        // one block up.
        spawnSingleClone(world, player, props,
            player.field_70165_t + (world.field_73012_v.nextDouble() * 2) - 1,
            player.field_70163_u + 1,
            player.field_70161_v + (world.field_73012_v.nextDouble() * 2) - 1,
            stack);
        return true;
    }
}
