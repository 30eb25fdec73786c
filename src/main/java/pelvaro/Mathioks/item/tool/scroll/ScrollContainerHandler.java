package pelvaro.Mathioks.item.tool.scroll;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.inventory.ContainerPlayer;

/** Hot-swaps the player's inventory container for a {@link ScrollContainerPlayer}
 *  so clicking a tool stack onto a scroll works in the player inventory.
 *  Swap fires on login, respawn, dimension-change, AND on every player tick
 *  until the replacement exists.
 *
 *  We also replace the player's `openContainer` reference IF it's still the
 *  stock {@link ContainerPlayer}. */
public class ScrollContainerHandler {

    @SubscribeEvent
    public void onLogin(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent e) {
        swap(e.player);
    }

    @SubscribeEvent
    public void onRespawn(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent e) {
        swap(e.player);
    }

    @SubscribeEvent
    public void onChangedDim(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent e) {
        swap(e.player);
    }

    /** Fallback: if a tick passes without our replacement installed,
     *  swap it in. Cheap — only a type check per tick. */
    @SubscribeEvent
    public void onPlayerTick(cpw.mods.fml.common.gameevent.TickEvent.PlayerTickEvent e) {
        // Acts once per tick, in the END phase only.
        if (e.phase != cpw.mods.fml.common.gameevent.TickEvent.Phase.END) return;
        if (e.player == null) return;
        // Once installed, this tick handler only does a type check.
        if (e.player.field_71069_bz instanceof ScrollContainerPlayer) return;
        swap(e.player);
    }

    private void swap(net.minecraft.entity.player.EntityPlayer player) {
        if (player == null) return;
        // Already swapped → don't replace.
        if (player.field_71069_bz instanceof ScrollContainerPlayer) return;

        // isLocal is true on the client, false on the server.
        boolean isLocal = player.field_70170_p != null && player.field_70170_p.field_72995_K;
        // The constructor wants a local-world flag, which is the reverse of the client-side flag.
        ScrollContainerPlayer replacement = new ScrollContainerPlayer(
                player.field_71071_by, !isLocal, player);

        // Replacing the field drops the old container, along with any slot state it held.
        player.field_71069_bz = replacement;
        // Only swap openContainer when it's the stock player container.
        if (player.field_71070_bA == null
                || player.field_71070_bA.getClass().getName()
                        .equals(ContainerPlayer.class.getName())) {
            player.field_71070_bA = replacement;
        }

        // Register the server player as a listener so the new container
        // syncs its contents to the client.
        if (player instanceof net.minecraft.entity.player.EntityPlayerMP) {
            // Only server players are registered as crafting listeners; a client player gets
            // nothing synced through this.
            replacement.func_75132_a(
                    (net.minecraft.inventory.ICrafting) player);
        }
    }
}
