/*
 * Copies one player's sword combat state from ExtendedPlayer to a client, tagged with that
 * player's entity id: combo step and timer, guard and its maximum, regen delay and fraction,
 * guard-break timer and blocking flag. On the client, the id is looked up in the receiving
 * player's world. The state can therefore belong to a player other than the one receiving it.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKenjutsuCombatStateMessage
    extends AbstractMessage.AbstractClientMessage<SyncKenjutsuCombatStateMessage>
{
    private int entityId;
    private int comboStep;
    private int comboTimer;
    private int guard;
    private int guardMax;
    private int guardRegenDelay;
    private int guardBreakTimer;
    private boolean swordBlocking;
    private double guardRegenFraction;

    public SyncKenjutsuCombatStateMessage()
    {
    }

    /**
     * Reads every value at construction, so the message is a snapshot; the state can change again
     * before it arrives.
     */
    public SyncKenjutsuCombatStateMessage(EntityPlayer player)
    {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        this.entityId = player.func_145782_y();
        this.comboStep = props.getSwordComboStep();
        this.comboTimer = props.getSwordComboTimer();
        this.guard = props.getSwordGuard();
        this.guardMax = props.getSwordGuardMax();
        this.guardRegenDelay = props.getSwordGuardRegenDelay();
        this.guardBreakTimer = props.getSwordGuardBreakTimer();
        this.swordBlocking = props.isSwordBlocking();
        this.guardRegenFraction = props.getSwordGuardRegenFraction();
    }

    /**
     * Field order must match write() exactly: seven ints, one boolean, then one double, 37 bytes
     * in all. A new field has to go at the same position in both methods.
     */
    @Override
    protected void read(PacketBuffer buffer) throws IOException
    {
        this.entityId = buffer.readInt();
        this.comboStep = buffer.readInt();
        this.comboTimer = buffer.readInt();
        this.guard = buffer.readInt();
        this.guardMax = buffer.readInt();
        this.guardRegenDelay = buffer.readInt();
        this.guardBreakTimer = buffer.readInt();
        this.swordBlocking = buffer.readBoolean();
        this.guardRegenFraction = buffer.readDouble();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.comboStep);
        buffer.writeInt(this.comboTimer);
        buffer.writeInt(this.guard);
        buffer.writeInt(this.guardMax);
        buffer.writeInt(this.guardRegenDelay);
        buffer.writeInt(this.guardBreakTimer);
        buffer.writeBoolean(this.swordBlocking);
        buffer.writeDouble(this.guardRegenFraction);
    }

    @Override
    public void process(EntityPlayer receivingPlayer, Side side)
    {
        // A copy delivered on the server side is ignored; this state only flows to clients.
        if (!side.isClient())
        {
            return;
        }

        Entity entity = receivingPlayer.field_70170_p.func_73045_a(entityId);
        // A null lookup, such as an entity not present on this client, also fails the instanceof
        // test, so the update is dropped.
        if (!(entity instanceof EntityPlayer))
        {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)entity);
        // A player without ExtendedPlayer data is skipped rather than failing on the setters.
        if (props == null)
        {
            return;
        }

        props.setSwordComboStep(comboStep);
        props.setSwordComboTimer(comboTimer);
        // guardMax is set before guard, so the new maximum is in place when the guard value is
        // written.
        props.setSwordGuardMax(guardMax);
        props.setSwordGuard(guard);
        props.setSwordGuardRegenDelay(guardRegenDelay);
        props.setSwordGuardBreakTimer(guardBreakTimer);
        props.setSwordBlocking(swordBlocking);
        props.setSwordGuardRegenFraction(guardRegenFraction);
    }
}
