/*
 * Spawns one "magicCrit" particle near the player whenever processed, on either side, as process
 * has no side check; the payload is one boolean.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncParticleMessage extends AbstractMessage<SyncParticleMessage>
{
	private boolean data;
	
	public SyncParticleMessage() {}
	public SyncParticleMessage(boolean data, EntityPlayer player)
	{
		this.data = data;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		this.data = buffer.readBoolean();
		
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.writeBoolean(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		// Each coordinate gets a Gaussian offset, the middle one scaled by 0.25: a sample of 2.0
		// moves it 0.5 but moves the others 2.0; the trailing zeros are velocities.
		player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t + player.field_70170_p.field_73012_v.nextGaussian(),
                player.field_70163_u + player.field_70170_p.field_73012_v.nextGaussian() * 0.25D, player.field_70161_v + player.field_70170_p.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
		
	}
}
