/*
 * A client-to-server message and handler that sell a skill learner item for 30 Jutsu Points. On
 * receipt, the handler checks three things in order: whether the GeneralConfig switch allows
 * purchases, whether the player has at least 30 points, and whether there is at least one empty
 * main-inventory slot. Each failed check sends a red chat line and stops without changing
 * anything. Next, the switch gives a learner only if the player's ExtendedPlayer unlock value for
 * that id passes. Points are charged by comparing the total main-inventory stack count before and
 * after, and the new point total is then sent to the client with SyncJutsuPointsMessage.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class RequestSkillLearnerMessage implements IMessage
{
	/**
	 * The requested learner id, sent as one int. It uses the same numbering as
	 * RequestSkillLearnerDevMessage.
	 */
	private int learnerId;

	/**
	 * FML needs this no-argument constructor to build the message before fromBytes fills it.
	 */
	public RequestSkillLearnerMessage() {}

	public RequestSkillLearnerMessage(int learnerId)
    {
        this.learnerId = learnerId;
    }

	/**
	 * This must mirror toBytes exactly: one int, read in the same order it was written.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.learnerId = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.learnerId);
	}

	/**
	 * Handles the purchase on the server. It returns null in every case, so no reply packet goes
	 * out, and all feedback is sent through chat.
	 */
	public static class Handler implements IMessageHandler<RequestSkillLearnerMessage, IMessage>
	{
		@Override
		public IMessage onMessage(RequestSkillLearnerMessage message, MessageContext ctx)
		{
			// The player comes from the server-side handler. The EntityPlayerMP cast further down
			// depends on that.
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			// The points and every unlock value checked below come from this one ExtendedPlayer
			// object.
			ExtendedPlayer props = ExtendedPlayer.get(player);

			// The config switch is tested first, so a disabled server rejects the request even
			// when the player has enough points.
			if(!GeneralConfig.allowSkillLearnerPurchase)
			{
				player.func_145747_a(new ChatComponentText(
					EnumChatFormatting.RED + "Purchasing skill learners is disabled on this server - Sorry!"));
				return null;
			}

			// Exactly 30 points passes. For example, 29 is rejected here, while 30 goes on and
			// ends at 0 if a learner is added.
			if(props.getJutsuPoints() < 30)
			{
				player.func_145747_a(new ChatComponentText(
					EnumChatFormatting.RED + "You need at least 30 Jutsu Points to buy a learner."));
				return null;
			}

			// Only a completely empty slot counts. An inventory that is full of partial stacks is
			// still rejected here.
			if(!hasInventorySpace(player))
			{
				player.func_145747_a(new ChatComponentText(
					EnumChatFormatting.RED + "Inventory full! Free up a slot to purchase skill learners."));
				return null;
			}

			// The 30 points are only spent when the switch below adds a learner, so an id the player
			// has not unlocked, an id with no case, or 258, whose branch is empty, costs nothing.
			int itemsBefore = countItems(player);

			// Most ids need their unlock value to equal 1. Sharingan ids use rising thresholds
			// instead, and Jougan passes at 1 or more. For example, a Sharingan size of 5 allows
			// 230 (at least 1) and 231 (at least 4), but not 232 (at least 6).
			switch(message.learnerId)
			{
				//Elements
				case 200: if(props.getWindRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWindRelease));} break;
				case 201: if(props.getWaterRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWaterRelease));} break;
				case 202: if(props.getFireRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerFireRelease, 1));} break;
				case 203: if(props.getLightningRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerLightningRelease, 1));} break;
				case 204: if(props.getEarthRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerEarthRelease, 1));} break;
				case 205: if(props.getYinRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYinRelease, 1));} break;
				case 206: if(props.getYangRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYangRelease, 1));} break;
				case 207: if(props.getYinyangRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYinYangRelease, 1));} break;
				case 210: if(props.getcrystalRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerCrystalRelease, 1));} break;
				case 211: if(props.getdustRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerDustRelease, 1));} break;
				case 212: if(props.getexplosionRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerExplosionRelease, 1));} break;
				case 213: if(props.geticeRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerIceRelease, 1));} break;
				case 214: if(props.getlavaRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerLavaRelease, 1));} break;
				case 215: if(props.getmagnetRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerMagnetRelease, 1));} break;
				case 216: if(props.getscorchRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerScorchRelease, 1));} break;
				case 217: if(props.getshikotsumyaku() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerShikotsumyaku, 1));} break;
				case 218: if(props.getsteelRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSteelRelease, 1));} break;
				case 219: if(props.getstormRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerStormRelease, 1));} break;
				case 220: if(props.getwoodRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWoodRelease, 1));} break;
				case 221: if(props.getboilRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerBoilRelease, 1));} break;
				case 222: if(props.getpaperRelease() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerPaperRelease, 1));} break;

				//Kekkei Genkai
				case 230: if(props.getSharinganSize() >= 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSharingan, 1));} break;
				case 231: if(props.getSharinganSize() >= 4){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerMangekyouKagutsuchi, 1));} break;
				case 232: if(props.getSharinganSize() >= 6){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerRinnegan, 1));} break;
				case 233: if(props.getByakuganSize() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerByakugan, 1));} break;
				// There is no case for 234 here, so it only works in the developer message.
				case 235: if(props.getJougan() >= 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerJougan, 1));} break;
				case 236: if(props.getKetsuryugan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerKetsuryugan, 1));} break;

				//Clan Skills
				case 250: if(props.getAburameClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerAburame, 1));} break;
				case 251: if(props.getChinoikeClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerKetsuryugan, 1));} break;
				case 252: if(props.getFumaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerFuma, 1));} break;
				case 253: if(props.getHatakeClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerHatake, 1));} break;
				case 254: if(props.getHozukiClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerHozuki, 1));} break;
				case 255: if(props.getHyugaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerByakugan, 1));} break;
				case 256: if(props.getIburiClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerIburi, 1));} break;
				case 257: if(props.getInuzukaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerInuzuka, 1));} break;
				case 258: if(props.getJugoClan() == 1){} break;
				case 259: if(props.getKaguyaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerShikotsumyaku, 1));} break;
				case 260: if(props.getKuramaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerKurama, 1));} break;
				case 261: if(props.getLeeClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerLee, 1));} break;
				case 262: if(props.getNaraClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerNara, 1));} break;
				case 263: if(props.getSarutobiClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSarutobi, 1));} break;
				case 264: if(props.getSenjuClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWoodRelease, 1));} break;
				case 265: if(props.getTsuchigumoClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerTsuchigumo, 1));} break;
				case 266: if(props.getUchihaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSharingan, 1));} break;
				case 267: if(props.getUzumakiClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerUzumaki, 1));} break;
				case 268: if(props.getYamanakaClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYamanaka, 1));} break;
				case 269: if(props.getYukiClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerIceRelease, 1));} break;
				case 270: if(props.getNamikazeClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerNamikaze, 1));} break;
				case 271: if(props.getShiroganeClan() == 1){player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerShirogane, 1));} break;
            }

			// Comparing stack-size totals instead of empty slots means a learner that merges into
			// an existing stack is still charged. For example, 64+10 = 74 before and 75 after
			// leads to a charge, while 74 and 74 does not.
			if(countItems(player) > itemsBefore)
			{
				// The 30-point check above is what keeps this subtraction from going below zero.
				props.setJutsuPoints(props.getJutsuPoints() - 30);
				// The client's displayed points are updated only when a charge happens; refused or
				// empty requests send no sync.
				PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
			}

			// This runs after every request that got past the three checks, whether or not an item
			// was added. The null check skips it when field_71070_bA is unset.
			if(player.field_71070_bA != null)
				player.field_71070_bA.func_75142_b();

			return null;
		}
	}

	/**
	 * Returns true at the first null slot in field_70462_a. It returns false when every slot holds
	 * a stack or when the array is empty.
	 */
	private static boolean hasInventorySpace(EntityPlayer player)
	{
		for(int i = 0; i < player.field_71071_by.field_70462_a.length; i++)
		{
			if(player.field_71071_by.field_70462_a[i] == null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the total stack size held in the main inventory.
	 */
	private static int countItems(EntityPlayer player)
	{
		// Null slots add nothing. For example, slots holding 64, null and 1 give 65.
		int count = 0;
		for(ItemStack stack : player.field_71071_by.field_70462_a)
		{
			if(stack != null)
				count += stack.field_77994_a;
		}
		return count;
	}
}
