/*
 * Draws the Shinigami model behind a player while they hold an UzumakiReaperDeathSeal whose tag
 * has "charging" set. It is client-only and reacts to the post-specials player render event once
 * registered on an event bus.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.NickModels.UzumakiShinigamiModel;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ShinigamiBackRenderer {
	 private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/Shinigami-texture.png");
	 private final UzumakiShinigamiModel model = new UzumakiShinigamiModel();
	 
	 @SubscribeEvent
	 public void onRenderPlayer(RenderPlayerEvent.Specials.Post evt) {
		 final EntityPlayer player = evt.entityPlayer;
		 if (!isChargingReaperDeathSeal(player)) return;

		 // Pushing and popping the matrix keeps this translate and scale out of later rendering.
		 GL11.glPushMatrix();
		 // The model is moved 1.5 units along z and drawn at 94% size.
		 GL11.glTranslatef(0F, 0F, 1.5F);
		 GL11.glScalef(0.94F, 0.94F, 0.94F);

		 // Bind texture
		 Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
		 // 0.0625 is one sixteenth, the scale for one model pixel.
		 model.func_78088_a(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

		 GL11.glPopMatrix();
	 }

	 /**
	  * Returns false for an empty hand, any other item, or a stack with no tag compound.
	  */
	 private boolean isChargingReaperDeathSeal(EntityPlayer player) {
		 ItemStack held = player.func_70694_bm();
		 if (held == null || !(held.func_77973_b() instanceof UzumakiReaperDeathSeal)) return false;
		 NBTTagCompound tag = held.func_77978_p();
		 return tag != null && tag.func_74767_n("charging");
	 }
}
