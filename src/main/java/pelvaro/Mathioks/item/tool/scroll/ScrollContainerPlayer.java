package pelvaro.Mathioks.item.tool.scroll;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Custom player container: overrides only
 *  {@link net.minecraft.inventory.Container#func_75144_a(int, int, int, EntityPlayer)}
 *  to special-case clicking a tool stack onto a placed scroll.
 *
 *  Installed automatically by {@link ScrollContainerHandler} on login /
 *  respawn / dimension-change. Everything else is handled by ContainerPlayer. */
public class ScrollContainerPlayer extends ContainerPlayer {

    public ScrollContainerPlayer(InventoryPlayer playerInv, boolean isLocalWorld,
                                 EntityPlayer player) {
        super(playerInv, isLocalWorld, player);
    }

    @Override
    public ItemStack func_75144_a(int slotId, int clickedButton, int mode,
                                  EntityPlayer player) {
        // Only handle pickup-mode clicks (mode 0).
        if (slotId >= 0 && mode == 0) {
            // Guard slotId against the container's current slot count.
            Slot slot = slotId < this.field_75151_b.size() ? (Slot) this.field_75151_b.get(slotId) : null;
            // The cursor is the stack held on the mouse, read from the player inventory.
            net.minecraft.item.ItemStack cursor = player.field_71071_by.func_70445_o();
            net.minecraft.item.ItemStack slotStack = slot != null ? slot.func_75211_c() : null;

            if (slot != null && slotStack != null && cursor != null
                    && slotStack.func_77973_b() instanceof NinjaToolScrollItem) {
                NinjaToolScrollItem scroll = (NinjaToolScrollItem) slotStack.func_77973_b();

                // Blacklisted items — send the red message from the server
                // and return early so super doesn't route the stack elsewhere.
                if (NinjaToolScrollItem.isBlacklisted(cursor)) {
                    if (!player.field_70170_p.field_72995_K) {
                        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                                net.minecraft.util.EnumChatFormatting.RED
                                        + NinjaToolScrollItem.MSG_BLACKLISTED));
                    }
                    // Returning without calling super leaves both the cursor and the scroll
                    // unchanged.
                    return cursor; // block the slot-click entirely
                }

                if (scroll.accepts(slotStack, cursor)) {
                    // Left-click  → deposit whole cursor stack.
                    // Right-click → deposit 1 (one item).
                    int requested = (clickedButton == 1)
                            ? 1
                            : cursor.field_77994_a; // whole
                    // Guards against a cursor stack of zero or less, so at least 1 is requested.
                    if (requested <= 0) requested = 1;

                    // The deposit works on a copy so the cursor is reduced only by the amount
                    // actually moved.
                    ItemStack mover = cursor.func_77946_l();
                    mover.field_77994_a = Math.min(requested, cursor.field_77994_a);
                    int moved = scroll.deposit(slotStack, mover);
                    if (moved > 0) {
                        cursor.field_77994_a -= moved;
                        if (cursor.field_77994_a <= 0) {
                            player.field_71071_by.func_70437_b(null);
                        } else {
                            player.field_71071_by.func_70437_b(cursor);
                        }
                        slot.func_75218_e();
                        // Pushes the changed scroll NBT and cursor to listeners straight away.
                        this.func_75142_b();
                        return cursor;
                    }
                }
            }
        }
        // Non-pickup modes, empty hands and rejected stacks fall through to normal slot handling.
        return super.func_75144_a(slotId, clickedButton, mode, player);
    }
}
