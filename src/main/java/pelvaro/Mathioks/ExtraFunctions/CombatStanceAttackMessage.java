package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Client → server: the player attacked a specific entity while in Combat Stance (empty hand).
 * <p>
 * The server checks that the player is in combat stance, holds nothing, that the target is a
 * living entity, and that it lies within a melee reach scaled by the active Eight Gates stage.
 */
public class CombatStanceAttackMessage extends AbstractMessage.AbstractServerMessage<CombatStanceAttackMessage> {

    private static final double BASE_COMBAT_REACH = 3.0; // vanilla default reach

    private int entityId;

    public CombatStanceAttackMessage() { super(); } // kept: FML reflectively constructs messages

    public CombatStanceAttackMessage(final int entityId) {
        super();
        this.entityId = entityId;
    }

    /**
     * A single int; it must match write().
     */
    @Override protected void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
    }

    @Override protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
    }

    @Override public void process(EntityPlayer player, Side side) {
        if (!side.isServer()) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            return;
        }

        if (!props.inCombatStance()) {
            return;
        }
        // Any held item rejects the attack.
        if (player.func_70694_bm() != null) {
            return; // combat stance attacks are unarmed only
        }

        // A missing entity gives null, which fails the instanceof check and is rejected.
        Entity raw = player.field_70170_p.func_73045_a(this.entityId);
        if (!(raw instanceof EntityLivingBase)) {
            return; // only living targets
        }

        EntityLivingBase target = (EntityLivingBase) raw;
        int gates = props.getEightGatesStage();
        // gates / 2 is integer division, so the bonus rises only every second stage. Stage 5 gives
        // 3 + 1 + 2 = 6 blocks of reach.
        double maxReach = BASE_COMBAT_REACH + 1.0 + gates / 2; // +1.0 boundary slack
        // Compares squared distance against squared reach, which avoids a square root.
        if (player.func_70068_e(target) > maxReach * maxReach) {
            return; // beyond melee reach
        }

        // Uses the normal player attack path, so damage, enchantments and cooldown rules apply as
        // for a vanilla hit.
        player.func_71059_n(target);
    }
}
