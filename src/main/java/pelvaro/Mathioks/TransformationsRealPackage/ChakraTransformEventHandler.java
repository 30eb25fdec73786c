package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;

/**
 * Client side of the transformations. While the local player is transformed into a Bijuu form
 * with a camera offset, the game's entity renderer is swapped for an EntityRenderBijuu with that
 * offset, and the original comes back when the form ends. After the world is drawn, the queued
 * tracking and aura particles are drawn. Registered on both buses: render ticks come on the FML
 * bus, world rendering on the Forge bus.
 */
@SideOnly(Side.CLIENT)
public class ChakraTransformEventHandler {
	/**
	 * The game's renderer while a swap is in place; null means no swap is active.
	 */
	private EntityRenderer defaultRenderer;
	/**
	 * Offset of the installed EntityRenderBijuu; a new renderer is built only when this changes.
	 */
	private float currentOffset;

	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event) {
		if (event.phase != TickEvent.Phase.START) {
			return;
		}
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		// Stays 0 with no player, or with no active Bijuu form, which restores the default
		// renderer.
		float offset = 0.0F;
		if (player != null) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (props.getTransformed() && props.getBijuuFormActive()) {
				offset = BijuuFormSize.getCameraOffsetY(props.getBijuuScale(), props.getBijuuKind());
			}
		}

		if (offset != 0.0F) {
			// The game's own renderer is kept once, so switching between forms never stacks them.
			if (defaultRenderer == null) {
				defaultRenderer = mc.field_71460_t;
			}
			// Exact float comparison: any change in scale or kind builds a fresh renderer in place
			// of the previous replacement.
			if (offset != currentOffset) {
				mc.field_71460_t = new EntityRenderBijuu(mc, offset);
				currentOffset = offset;
			}
		} else if (defaultRenderer != null) {
			mc.field_71460_t = defaultRenderer;
			defaultRenderer = null;
			currentOffset = 0.0F;
		}
	}

	@SubscribeEvent
	public void onRenderWorldLast(RenderWorldLastEvent event) {
		ByakuganTrack.renderQueued();
	}
}
