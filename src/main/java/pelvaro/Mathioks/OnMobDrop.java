/*
 * Adds extra loot and chakra experience when a living entity dies. A hostile death (IMob or
 * ConfigurableNinjaMob), optionally one a player must cause, rolls independently for ryo coins, a
 * stat token and, in seasonal windows, an Easter egg or Christmas gift. Separately, when the
 * source's func_76346_g entity is a player, that player's ExtendedPlayer chakraExperience grows by
 * a roll from a config range and a sync message is sent. All rolls share one static Random.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Calendar;
import java.util.Random;

import pelvaro.Mathioks.Config.FreebuildConfig;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class OnMobDrop
{
    private static final Random rand = new Random();

    @SubscribeEvent
    public void onMobDropEvent(LivingDropsEvent event) {
        final boolean isHostileMob = (event.entity instanceof IMob) || event.entity instanceof ConfigurableNinjaMob;
        // True for a direct, arrow or throwable kill, provided func_76346_g is a player in each
        // case; a player func_76346_g with any other func_76364_f does not count.
        final boolean killedByPlayer = (event.source.func_76364_f() instanceof EntityThrowable
                && event.source.func_76346_g() instanceof EntityPlayer)
                || (event.source.func_76364_f() instanceof EntityArrow
                && event.source.func_76346_g() instanceof EntityPlayer)
                || (event.source.func_76364_f() instanceof EntityPlayer
                && event.source.func_76346_g() instanceof EntityPlayer);

        // With requirePlayerKillForDrops off, every hostile death qualifies; non-hostile mobs
        // never get these drops.
        final boolean canDrop = isHostileMob && (!FreebuildConfig.requirePlayerKillForDrops || killedByPlayer);

        if (canDrop) {
            // Gate chance is one third times the multiplier: 1.5 gives 0.5, and any multiplier of
            // 3 or more always passes.
            if (FreebuildConfig.doRyoDrop && rand.nextDouble() < 0.3333333333333333 * FreebuildConfig.ryoDropChanceMultiplier) {
                final Item[] ryoTypes = {AddedItems.RyoBronze, AddedItems.RyoSilver, AddedItems.RyoGold, AddedItems.RyoDiamond, AddedItems.RyoEmerald};
                final double[] chances = {0.5, 0.3, 0.15, 0.05, 0.01};

                // Tiers are tried in order and the first success breaks out, so effective odds are
                // bronze 0.5, silver 0.5×0.3=0.15, gold about 0.053, diamond about 0.015, emerald
                // about 0.003, leaving about 0.28 with no coin.
                for (int i = 0; i < ryoTypes.length; i++) {
                    if (rand.nextDouble() < chances[i]) {
                        // nextInt(4) yields 0 to 3, so a stack holds 1 to 4 coins.
                        final int amount = 1 + rand.nextInt(4);
                        final ItemStack ryo = new ItemStack(ryoTypes[i], amount);
                        event.entityLiving.func_70099_a(ryo, 0.0F);
                        break;
                    }
                }
            }

            if (FreebuildConfig.doStatTokensDrop && rand.nextDouble() < 0.3333333333333333 * FreebuildConfig.tokenDropChanceMultiplier) {
                final Item[] tokenTypes = {AddedItems.jpToken, AddedItems.spToken, AddedItems.xpToken};
                // Token kind is picked uniformly before the value roll, and the value is stored in
                // the stack's damage field.
                final Item selectedType = tokenTypes[rand.nextInt(tokenTypes.length)];
                final int[] values = {50, 10, 5, 1};
                final double[] chances = {0.01, 0.05, 0.1, 0.5};

                // Highest value first, first success wins: 50 at 0.01, 10 at 0.99×0.05≈0.05, 5 at
                // about 0.094, 1 at about 0.42, else no token.
                for (int i = 0; i < values.length; i++) {
                    if (rand.nextDouble() < chances[i]) {
                        final ItemStack token = new ItemStack(selectedType, 1, values[i]);
                        event.entityLiving.func_70099_a(token, 0.0F);
                        break;
                    }
                }
            }

            final Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1; the date uses the default time zone.
            final int month = calendar.get(Calendar.MONTH) + 1;

            // Window runs 30 March to 9 April inclusive, at a flat one-third chance that no
            // multiplier scales.
            if (((month == 3 && calendar.get(Calendar.DAY_OF_MONTH) >= 30) || (month == 4 && calendar.get(Calendar.DAY_OF_MONTH) <= 9))
                    && GeneralConfig.holdEasterEvent && rand.nextDouble() < 0.3333333333333333) {
                // nextInt(6)+1 gives 1 to 6, so exactly one egg drops once this branch is entered.
                final int randEasterEgg = rand.nextInt(6) + 1;

                switch (randEasterEgg) {
                    case 1:
                        event.entityLiving.func_145779_a(AddedItems.EasterCrackedEasterEggRed, 1);
                        break;
                    case 2:
                        event.entityLiving.func_145779_a(AddedItems.EasterCrackedEasterEggBlue, 1);
                        break;
                    case 3:
                        event.entityLiving.func_145779_a(AddedItems.EasterCrackedEasterEggGreen, 1);
                        break;
                    case 4:
                        event.entityLiving.func_145779_a(AddedItems.EasterCrackedEasterEggOrange, 1);
                        break;
                    case 5:
                        event.entityLiving.func_145779_a(AddedItems.EasterCrackedEasterEggPurple, 1);
                        break;
                    case 6:
                        event.entityLiving.func_145779_a(AddedItems.EasterCrackedEasterEggYellow, 1);
                        break;
                }
            }

            if (month == 12 && GeneralConfig.holdChristmasEvent && rand.nextDouble() < 0.3333333333333333) {
                final int randChristmasGift = rand.nextInt(6) + 1;

                switch (randChristmasGift) {
                    case 1:
                        event.entityLiving.func_145779_a(AddedItems.ChristmasGiftBlue, 1);
                        break;
                    case 2:
                        event.entityLiving.func_145779_a(AddedItems.ChristmasGiftGreen, 1);
                        break;
                    case 3:
                        event.entityLiving.func_145779_a(AddedItems.ChristmasGiftOrange, 1);
                        break;
                    case 4:
                        event.entityLiving.func_145779_a(AddedItems.ChristmasGiftPurple, 1);
                        break;
                    case 5:
                        event.entityLiving.func_145779_a(AddedItems.ChristmasGiftRed, 1);
                        break;
                    case 6:
                        event.entityLiving.func_145779_a(AddedItems.ChristmasGiftYellow, 1);
                        break;
                }
            }
        }

        // Chakra experience is outside the canDrop block, so neither the hostile check nor
        // requirePlayerKillForDrops applies to it.
        EntityPlayer killer = null;
        if (event.source.func_76346_g() instanceof EntityPlayer) {
            killer = (EntityPlayer) event.source.func_76346_g();
        }

        if (killer != null) {
            ExtendedPlayer props = ExtendedPlayer.get(killer);
            if (props != null) {
                boolean isHostile = (event.entity instanceof IMob) || (event.entity instanceof ConfigurableNinjaMob);
                boolean isPassive = (event.entity instanceof EntityAnimal) || (event.entity instanceof EntityWaterMob);

                // Stays null for mobs that are neither hostile nor animal or water mobs.
                String range = null;

                if (isHostile) {
                    range = FreebuildConfig.hostileKillChakraXPRange;
                } else if (isPassive) {
                    range = FreebuildConfig.passiveKillChakraXPRange;
                }

                int xp = FreebuildConfig.rollChakraXP(range);
                // Only a positive roll changes the total and triggers a sync.
                if (xp > 0) {
                    props.chakraExperience += xp;

                    PacketDispatcher.sendTo(new SyncChakraExperienceMessage(killer), (EntityPlayerMP) killer);
                }
            }
        }
    }
}
