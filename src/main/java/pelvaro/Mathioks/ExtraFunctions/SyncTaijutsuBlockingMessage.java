/*
 * Tells a client that the player with a given entity id has entered or left the blocking stance.
 * The sender supplies the id and the flag, and write and read move them as an int followed by a
 * boolean. On the client, process resolves the id in the receiving player's world and stores the
 * flag on that player's ExtendedPlayer.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTaijutsuBlockingMessage extends AbstractMessage.AbstractClientMessage<SyncTaijutsuBlockingMessage>
{
	private int entityId;
	private boolean blocking;

	public SyncTaijutsuBlockingMessage() {}

	public SyncTaijutsuBlockingMessage(int entityId, boolean blocking)
	{
		this.entityId = entityId;
		this.blocking = blocking;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		// Reads follow the write order, int then boolean; any other order garbles both fields.
		entityId = buffer.readInt();
		blocking = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(entityId);
		buffer.writeBoolean(blocking);
	}

	@Override
	public void process(EntityPlayer receivingPlayer, Side side)
	{
		// Only a client acts on this message.
		if (!side.isClient()) {
			return;
		}
		// The id may name any entity, not only the receiver. The instanceof check below also
		// covers a null lookup result, because null is never an instance.
		Entity entity = receivingPlayer.field_70170_p.func_73045_a(entityId);
		if (!(entity instanceof EntityPlayer)) {
			return;
		}
		ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)entity);
		// If get yields null, the flag is dropped instead of causing a NullPointerException.
		if (props != null) {
			props.setSyncedCombatStance(blocking);
		}
	}
}
