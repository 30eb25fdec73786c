package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.KenjutsuCombatManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

/**
 * Client → server: (re)bind a Kenjutsu ability id to one of the 3 slots.
 * <p>
 * The server revalidates the slot index, abilityId membership in
 * getBindableAbilities() and the ability's unlock status before persisting.
 */
public class BindKenjutsuSlotMessage extends AbstractMessage.AbstractServerMessage<BindKenjutsuSlotMessage> {

    private static final int MAX_SLOT_INDEX = 2; // 3 slots: 0,1,2
    private static final long BIND_COOLDOWN_TICKS = 4L;
    /**
     * Keyed by player UUID and never pruned per player; the whole map is cleared once it holds
     * more than 1000 entries.
     */
    private static final Map<UUID, Long> LAST_BIND_TICK = new HashMap<>();

    private int slotIndex;
    private int abilityId;

    public BindKenjutsuSlotMessage() { super(); } // kept: FML reflectively constructs messages

    /**
     * slotIndex: which Kenjutsu slot (0-2) to bind.
     * abilityId: Kenjutsu ability id to bind, or 0 to clear the slot.
     */
    public BindKenjutsuSlotMessage(final int slotIndex, final int abilityId) {
        super();
        this.slotIndex = slotIndex;
        this.abilityId = abilityId;
    }

    /**
     * Field order must match write(): slot index first, then ability id.
     */
    @Override protected void read(PacketBuffer buffer) throws IOException {
        this.slotIndex = buffer.readInt();
        this.abilityId = buffer.readInt();
    }

    @Override protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.slotIndex);
        buffer.writeInt(this.abilityId);
    }

    /**
     * Checks run cheapest first, and the rate limiter comes after the slot and id checks, so
     * malformed packets never record a bind tick.
     */
    @Override public void process(EntityPlayer player, Side side) {
        if (!side.isServer() || player == null) {
            return;
        }
        // Out-of-range slot indices are rejected.
        if (this.slotIndex < 0 || this.slotIndex > MAX_SLOT_INDEX) {
            return;
        }

        // A non-zero abilityId must be a member of the canonical bindable set.
        if (this.abilityId != 0 && !KenjutsuCombatManager.getBindableAbilities()
                .contains(this.abilityId)) {
            return;
        }

        if (BindKenjutsuSlotMessage.isRateLimited(player)) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            return;
        }
        // Also require the player to actually have unlocked the ability they're binding.
        if (this.abilityId != 0 && !KenjutsuCombatManager.isAbilityUnlocked(props, this.abilityId)) {
            return;
        }

        props.setKenjutsuAbilitySlot(this.slotIndex, this.abilityId, Side.SERVER);
    }

    /** Per-player lightweight rate limit: drop binds faster than BIND_COOLDOWN_TICKS. */
    private static boolean isRateLimited(EntityPlayer player) {
        World world = player.func_130014_f_();
        if (world == null) {
            return false;
        }
        // World total time in ticks; the cooldown is measured in ticks, not wall time.
        long now = world.func_82737_E();
        UUID id = player.func_110124_au();
        Long last = LAST_BIND_TICK.get(id);
        // A negative difference, such as a clock that went backwards after a world change, is not
        // treated as rate limited, so the bind goes through and resets the stored tick. With a
        // cooldown of 4, a bind at tick 100 blocks ticks 100 to 103 and allows 104.
        if (last != null && now - last >= 0L && now - last < BIND_COOLDOWN_TICKS) {
            return true;
        }
        // The map is wiped rather than pruned, so after a clear every player's next bind is
        // accepted.
        if (LAST_BIND_TICK.size() > 1000) {
            LAST_BIND_TICK.clear();
        }
        LAST_BIND_TICK.put(id, now);
        return false;
    }
}
