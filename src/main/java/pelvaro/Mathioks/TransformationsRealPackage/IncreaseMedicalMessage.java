/*
 * Server-side handling of a packet that spends skill points to raise the player's medical stat.
 * The requested amount travels as a single int through write and read. process then checks it
 * against available skill points and any configured cap, and raises medical, health and chakra
 * while spending the points. It may also award an item and chat message when a threshold is
 * crossed, then syncs the changed stats back to the client.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class IncreaseMedicalMessage extends AbstractMessage<IncreaseMedicalMessage> 
{
	private int increaseValue;

	public IncreaseMedicalMessage() { }
	
	public IncreaseMedicalMessage(int increaseValue) 
	{
		this.increaseValue = increaseValue;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		increaseValue = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.writeInt(increaseValue);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		if (side.isClient()) 
		{
			return;
		}
		
		// Zero or negative requests are dropped without any reply.
		if (increaseValue <= 0) 
		{
			return;
		}
		
		ExtendedPlayer properties = ExtendedPlayer.get(player);
		int skillPoints = properties.getSkillPoints();
		
		// With too few points nothing changes; only the health sync is sent back.
		if (skillPoints < increaseValue) 
		{
			PacketDispatcher.sendTo(new SyncHealthMessage(player), (EntityPlayerMP) player);
			return;
		}
		
		int oldMedical = properties.getMedical();
		
		// enforce limiting maxMedical if needed
		if (StatsConfig.maxMedical != -1) 
		{
			// A maxMedical of -1 means no cap. Example: cap 50, medical 48, request 5 gives room
			// 2, so only 2 points are spent and added.
			int room = StatsConfig.maxMedical - oldMedical;
			if (room <= 0) 
			{
				PacketDispatcher.sendTo(new SyncHealthMessage(player), (EntityPlayerMP) player);
				return;
			}
			increaseValue = Math.min(increaseValue, room);
		}
		
		// Health rises by the same amount but is held at getHealthCap.
		properties.setHealth(Math.min(properties.getHealthCap(), properties.getHealth() + increaseValue));
		properties.setSkillPoints(skillPoints - increaseValue);
		properties.setMedical(oldMedical + increaseValue);
		player.func_70691_i((float) increaseValue);
		
		properties.recalculateMaxChakra();
		// The maximum is recalculated before current chakra gains increaseValue times
		// medicalChakra.
		properties.setCurrentChakra(properties.getCurrentChakra() + (increaseValue * ChakraConfig.medicalChakra));
		
		// achievement
		if (GeneralConfig.medicalSkillLearnerThreshold != -1) 
		{
			int newMedical = properties.getMedical();
			// The award fires only when this increase crosses the threshold from below and the
			// flag is unset. Example: threshold 10, medical 8 plus 3 gives 11, so it is awarded
			// once.
			if (!properties.getSkillLearnerMedical() && oldMedical < GeneralConfig.medicalSkillLearnerThreshold && newMedical >= GeneralConfig.medicalSkillLearnerThreshold) 
			{
				ItemStack stack = new ItemStack(AddedItems.SkillLearnerMedical, 1);
				
				Helper.giveOrDropItem(player, stack);
				
				properties.setSkillLearnerMedical(true, Side.SERVER);
				
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Achievement Unlocked: " + EnumChatFormatting.YELLOW + "Skill Learner: Medical!"));
			}
		}
		
		// Health, medical, skill points and chakra all changed, so each is synced.
		PacketDispatcher.sendTo(new SyncHealthMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncMedicalMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncChakraMessage(properties), (EntityPlayerMP) player);
	}
}
