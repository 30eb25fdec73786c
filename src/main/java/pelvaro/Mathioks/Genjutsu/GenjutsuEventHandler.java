/*
 * Forwards server tick, player damage, death, logout and respawn events to GenjutsuManager.
 * register() subscribes one instance to both the Forge and FML buses. Each world-based handler
 * returns early when the entity's field_72995_K is true, so only the other side's events reach the
 * manager.
 */
package pelvaro.Mathioks.Genjutsu;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Lifecycle bridge — forwards server-side game events to {@link GenjutsuManager}.
 * Subscribed via {@link #register()}.
 */
public class GenjutsuEventHandler {

    /**
     * Shared by all callers and never cleared, so a second register() call adds nothing.
     */
    private static boolean registered = false;

    /** Register on FMLCommonHandler + MinecraftForge buses. Idempotent. */
    public static void register() {
        if (registered) return;
        registered = true;
        GenjutsuEventHandler h = new GenjutsuEventHandler();
        MinecraftForge.EVENT_BUS.register(h);
        // Both buses are needed: tick, logout and respawn events come on the FML bus, while living
        // hurt and death events come on the Forge bus.
        FMLCommonHandler.instance().bus().register(h);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase passes, so tick() runs once per server tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        GenjutsuManager.tick();
    }

    /**
     * Runs at LOW priority so break-on-damage sees the damage amount after
     * higher-priority handlers have adjusted it.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.entity == null || event.entity.field_70170_p == null || event.entity.field_70170_p.field_72995_K) return;
        if (!(event.entity instanceof EntityPlayer)) return;
        // Only players are passed on, with the damage amount as it stands after handlers of higher
        // priority have run.
        GenjutsuManager.onTargetDamaged((EntityPlayer) event.entity, event.ammount);
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.entity == null || event.entity.field_70170_p == null || event.entity.field_70170_p.field_72995_K) return;
        if (!(event.entity instanceof EntityPlayer)) return;
        GenjutsuManager.onPlayerGone((EntityPlayer) event.entity, EndReason.DEATH);
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.player == null || event.player.field_70170_p.field_72995_K) return;
        // Logout and death both go through onPlayerGone and differ only in the EndReason passed.
        GenjutsuManager.onPlayerGone(event.player, EndReason.LOGOUT);
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Unlike death and logout, respawn calls releaseAll on the new player entity, still tagged
        // DEATH.
        if (event.player == null || event.player.field_70170_p.field_72995_K) return;
        // Clear any genjutsu left on the respawned player.
        GenjutsuManager.releaseAll(event.player, EndReason.DEATH);
    }
}
