/*
 * Spawns one clone at the caster and makes the caster invisible, on the server only. The item-use
 * handler compares the caster's living EntityCloneBunshin against the level-based cap before
 * handleClick may accept the cast. countOwnedClones backs both that check and the
 * countOwnedSummons override. spawnOneSummon repeats the same spawn without the potion or the
 * message.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityCloneBunshin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Kage Bunshin: Sexy no Jutsu.
 * Spawns a clone at the caster and makes the caster briefly invisible.
 */
public class KageBunshinSexy extends JutsuItem {

    private static final int MAX_CLONES = 1;

    public KageBunshinSexy() {
        maxSummons     = 6;
        baseSummons    = 1;
        masteryPerSlot = 10.0;
    }

    @Override protected boolean summonJutsu() { return true; }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // No stat requirement is checked; the clone cap is the only gate before handleClick.
        int active  = countOwnedClones(world, player);
        int allowed = getAllowedSummons(getJutsuLevel(stack));

        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.RED + "Max sexy clones active! (" + active + "/" + allowed + ")"));
            return stack;
        }

        // handleClick comes after the cap check, so a refused cast costs no chakra.
        if (!handleClick(stack, player, world)) return stack;

        // This spawn path needs no client-side check of its own: the client stopped at the top.
        EntityCloneBunshin clone = new EntityCloneBunshin(world, getDamage(props, stack));
        // The effect lasts 200 ticks, ten seconds at twenty ticks per second, at amplifier 1.
        player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 200, 1));

        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        // Placing the clone with the caster's yaw first lets the next two lines copy that yaw into
        // head and body yaw.
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v,
            player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        if (cloneLifetime > 0) clone.setMaxLifetimeTicks(cloneLifetime);

        world.func_72838_d(clone);
        player.func_146105_b(new ChatComponentText("Kage Bunshin: Sexy No Jutsu!"));
        return stack;
    }

    private int countOwnedClones(World world, EntityPlayer player) {
        int count = 0;
        for (Object obj : world.field_72996_f) {
            // Only EntityCloneBunshin instances that are alive, tameable and owned by the caster's
            // UUID string are counted; a null owner is skipped.
            if (obj instanceof EntityCloneBunshin) {
                Entity e = (Entity) obj;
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
        return countOwnedClones(world, player);
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // This path has no side check, so it creates the entity on whichever side calls it, and it
        // always reports success.
        EntityCloneBunshin clone = new EntityCloneBunshin(world, getDamage(props, stack));
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v,
            player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        if (cloneLifetime > 0) clone.setMaxLifetimeTicks(cloneLifetime);
        world.func_72838_d(clone);
        return true;
    }
}
