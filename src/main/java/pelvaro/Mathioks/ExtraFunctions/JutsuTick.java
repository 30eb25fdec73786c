/*
 * Event handlers for the player lifecycle, all working through each player's ExtendedPlayer and
 * holding no state of their own. At the start of each player tick, the handler updates taijutsu
 * mode from the held item and offsets sprint cost by speed points. On respawn, it rebinds the
 * properties, resets Eight Gates and kenjutsu combat state, and refills health and chakra. On
 * login, it pushes configs, wiki pages and pending items to the client, then recalculates and caps
 * stats before syncing kenjutsu data. On logout, it removes the properties and saves them to the
 * database under a player key.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.sql.SQLException;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Config.SyncEXPConfig;
import pelvaro.Mathioks.Config.SyncModeConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.KenjutsuCombatManager;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;

public class JutsuTick {

    /**
     * Shared player update handler, run at the start of every player tick.
     */
    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the START phase keeps this work to once per tick rather than twice.
        if (event.phase == TickEvent.Phase.START) {
            EntityPlayer player = event.player;

            ExtendedPlayer props = ExtendedPlayer.get(player);

            if (props.getBijuuKind() == 3) {
                if (player.func_70055_a(Material.field_151586_h)) {
                    player.func_70050_g(300);
                }
            }

            ItemStack heldItem = player.func_71045_bC();

            // The mode toggle and sprint adjustment only run when
            // player.field_70170_p.field_72995_K is false.
            if (!player.field_70170_p.field_72995_K) {
                // Checked every tick, so changing the held item updates taijutsu mode by the next
                // tick: an empty hand turns it on, and any stack turns it off.
                if (heldItem != null) {
                    // isTaijutsuMode to false
                    props.setTaijutsuMode(false);
                } else {
                    props.setTaijutsuMode(true);
                }

                // speed points reduce the exhaustion caused by sprinting
                if (player.func_70051_ag()) {
                    int speedPoints = props.getSpeedPoints();
                    // Example: 200 speed points gives 0.035, passed negated each tick the sprint
                    // check holds; 0 points gives no change.
                    float adjustment = speedPoints * 0.000175F;
                    player.func_71024_bL().func_75113_a(-adjustment);
                }
            }
        }
    }

    /**
     * This is for a players death and respawn
     */
    @SubscribeEvent
    public void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        EntityPlayer player = event.player;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Rebinds the properties to the new player entity before anything below reads or syncs
        // them.
        props.updatePlayer(player);

        // Reset Eight Gates
        props.setEightGatesStage(0);
        if (!player.field_70170_p.field_72995_K) {
            // The client is told the stage is now 0.
            PacketDispatcher.sendTo(new SyncEightGatesStageMessage(player), (EntityPlayerMP) player);
        }

        if (!player.field_70170_p.field_72995_K) {
            // Kenjutsu combat state is reset first, so the slot and cooldown syncs that follow
            // send the post-reset values.
            KenjutsuCombatManager.resetTransientCombatState(player, props);
            props.syncKenjutsuSlots();
            props.syncKenjutsuCooldowns();
        }

        player.func_70606_j(player.func_110138_aP());
        // Chakra is refilled after health, regardless of which branch above ran.
        props.replenishChakra();
    }

    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event) {
        // Runs for every player entity as it is constructed, so the properties point at that
        // entity.
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            ExtendedPlayer.get(player).updatePlayer(player);
        }
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayer player = event.player;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        //GameRules
        World world1 = MinecraftServer.func_71276_C().func_71218_a(0);
        // The game rule "keepInventory" is set to "true" on the world returned for index 0; this
        // happens on every login, so a value changed in between is overwritten.
        GameRules gameRules = world1.func_82736_K();
        gameRules.func_82764_b("keepInventory","true");

        // Sync mode config
        PacketDispatcher.sendTo(new SyncModeConfig(), (EntityPlayerMP) player);

        // EXP
        PacketDispatcher.sendTo(new SyncEXPConfig(), (EntityPlayerMP) player);

        // Send all the wikis data on client
        for (WikiPageData pageData : WikiPageData.getAllPages()) {
            // One message per wiki page.
            PacketDispatcher.sendTo(new SendWikiPageData(pageData), (EntityPlayerMP) player);
        }

        // Send all the modConfigs on client
        if (event.player instanceof EntityPlayerMP) {
            // The six config messages go out only when the event's player is an EntityPlayerMP,
            // and each is built from the server's current config.
            PacketDispatcher.sendTo(SyncDNAConfigMessage.fromConfig(), (EntityPlayerMP) event.player);
            PacketDispatcher.sendTo(SyncChakraConfigMessage.fromConfig(), (EntityPlayerMP) event.player);
            PacketDispatcher.sendTo(SyncStatsConfigMessage.fromConfig(), (EntityPlayerMP) event.player);
            PacketDispatcher.sendTo(SyncKenjutsuConfigMessage.fromConfig(), (EntityPlayerMP) event.player);
            PacketDispatcher.sendTo(SyncTaijutsuConfigMessage.fromConfig(), (EntityPlayerMP) event.player);
            PacketDispatcher.sendTo(SyncCraftingConfigMessage.fromConfig(), (EntityPlayerMP) event.player);
        }

        //Send the pending items
        PendingItemsHelper.processPendingItems((EntityPlayerMP) player);

        // Recalculate max chakra on login
        props.recalculateMaxChakra();
        // The guard maximum is recomputed from the config and the player's props. Current guard is
        // refilled only when it is zero or below; otherwise the saved value is kept.
        props.setSwordGuardMax(KenjutsuConfig.getGuardMax(props), Side.SERVER);
        if (props.getSwordGuard() <= 0) {
            props.setSwordGuard(props.getSwordGuardMax(), Side.SERVER);
        }
        // Caps are enforced after max chakra is recalculated, and chakra is replenished
        // afterwards, so the refill uses the capped maximum.
        props.enforceStatCaps();
        props.replenishChakra();
        // The kenjutsu syncs come last and send the state left by the steps above.
        props.syncKenjutsuSlots();
        props.syncKenjutsuCooldowns();
        props.syncKenjutsuCombatState();

    }

    /**
     * Removes the player's properties and saves them to the database on logout.
     */
    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        EntityPlayer player = event.player;
        System.out.println("Logging out: " + player.getDisplayName());

        // remove returns null when no properties are stored; in that case nothing is cleaned up or
        // saved.
        ExtendedPlayer props = ExtendedPlayer.remove(player);
        if (props == null) {
            return;
        }

        props.cleanup();

        try {
            // The key starts as the player's func_110124_au() string. When func_71264_H() on the
            // server is true, two world values are appended, giving key_A_B.
            String player_key = player.func_110124_au().toString();
            if (MinecraftServer.func_71276_C().func_71264_H()) {
                player_key = player_key + "_" + player.field_70170_p.func_72912_H().func_76065_j() + "_"
                        + player.field_70170_p.func_72905_C();
            }

            props.saveToDatabase(player_key, player.getDisplayName());

        } catch (SQLException e) {
            // A failed save is rethrown unchecked, so it propagates out of the logout handler.
            throw new RuntimeException(e);
        }
    }

}
