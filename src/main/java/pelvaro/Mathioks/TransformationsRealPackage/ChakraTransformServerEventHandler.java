package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.ChangeEntitySizeMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Server side of the transformations: a transformed player has its own size (set by ChakraTick),
 * so a player who starts seeing it is sent that size.
 */
public class ChakraTransformServerEventHandler {

	@SubscribeEvent
	public void onStartTracking(PlayerEvent.StartTracking event) {
		if (!(event.target instanceof EntityPlayer) || !(event.entityPlayer instanceof EntityPlayerMP)) {
			return;
		}
		EntityPlayer target = (EntityPlayer) event.target;
		ExtendedPlayer props = ExtendedPlayer.get(target);
		if (props != null && props.getTransformed()) {
			PacketDispatcher.sendTo(new ChangeEntitySizeMessage(target), (EntityPlayerMP) event.entityPlayer);
		}
	}
}
