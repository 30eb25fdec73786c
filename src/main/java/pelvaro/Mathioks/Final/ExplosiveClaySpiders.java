/*
 * Casting on the server spawns up to three tamed explosive clay spiders owned by the player. The
 * number is capped by how many the jutsu level allows, minus those already active. The cap check,
 * then handleClick, then spawning run in that order. spawnOneSummon gives the base item a
 * single-spider path at the player's own position, and both paths share spawnSpider for damage,
 * ownership and placement.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ExplosiveClaySpiders extends BaseSummonJutsuItem {

    private static final int SPIDERS_PER_CAST = 3;

    public ExplosiveClaySpiders() {
        // Summon limits and mastery values used by the base summon item.
        this.maxSummons = 3;
        this.baseSummons = 3;
        this.masteryPerSlot = 0.0;
        this.killMasteryXP = 1;
        this.summonEntityClass = ExplosiveClaySpidersEntity.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int jutsuLevel = this.getJutsuLevel(stack);
        int allowed = getAllowedSummons(jutsuLevel);
        int active = countActiveSummons(world, player);
        // Refuses the cast, with the count in chat, once the cap is reached; past this check,
        // allowed - active is at least 1. It comes before handleClick, so a refused cast costs no
        // chakra.
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.RED + "Max clay spiders active! (" + active + "/" + allowed + ")"));
            return stack;
        }
        if (!handleClick(stack, player, world)) return stack;
        // Spawns only what fits under the cap: allowed 3 with 1 active gives min(3, 2) = 2
        // spiders, placed at the first two offsets.
        int toSpawn = Math.min(SPIDERS_PER_CAST, allowed - active);
        // These are world-axis x/z offsets that do not turn with the player's facing: x of +2, 0
        // and -2, each 2 blocks toward positive z. The three rows match SPIDERS_PER_CAST, which
        // toSpawn never exceeds.
        double[][] offsets = {{2.0, 2.0}, {0.0, 2.0}, {-2.0, 2.0}};
        for (int i = 0; i < toSpawn; i++) {
            spawnSpider(world, player, props, stack, offsets[i][0], offsets[i][1]);
        }
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Single spawn right at the player's x and z, and it always reports success.
        spawnSpider(world, player, props, stack, 0.0, 0.0);
        return true;
    }

    private void spawnSpider(World world, EntityPlayer player, ExtendedPlayer props,
                              ItemStack stack, double ox, double oz) {
        ExplosiveClaySpidersEntity spider = new ExplosiveClaySpidersEntity(
            world, getDamage(props, stack));
        // Ownership is set from the player's UUID string, and the spider is then marked tamed.
        spider.func_152115_b(player.func_110124_au().toString());
        spider.func_70903_f(true);
        // One block above the player's feet, facing the player's yaw with pitch 0; head and body
        // yaw are copied so they start aligned with that facing.
        spider.func_70080_a(player.field_70165_t + ox, player.field_70163_u + 1.0,
            player.field_70161_v + oz, player.field_70177_z, 0.0F);
        spider.field_70759_as = spider.field_70177_z;
        spider.field_70761_aq = spider.field_70177_z;
        world.func_72838_d(spider);
    }
}
