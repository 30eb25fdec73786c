/*
 * Draws an OBJ hammer after each player render when the stack from func_70694_bm is the Kabutowari
 * item. The handler moves the GL matrix to the player's smoothed position and body turn, then
 * follows the angles of the ModelRenderer read from field_78113_g. It ends with fixed offsets that
 * place the hammer, and renderHammer then draws the model's four named groups, each with its own
 * texture.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class KabutowariOffhandRenderer
{
    /**
     * Each of the four textures pairs with one named group of the model in renderHammer.
     */
    public static ResourceLocation texHammerHead = new ResourceLocation("tm:models/swords/Kabutowari/Kabutowari21.png");
    public static ResourceLocation texHammerHandle = new ResourceLocation("tm:models/swords/Kabutowari/Kabutowari22.png");
    public static ResourceLocation texHammerDetail = new ResourceLocation("tm:models/swords/Kabutowari/Kabutowari23.png");
    public static ResourceLocation texHammerBand = new ResourceLocation("tm:models/swords/Kabutowari/Kabutowari24.png");

    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    public static IModelCustom hammerModel = AdvancedModelLoader.loadModel(
            new ResourceLocation("tm:models/swords/Kabutowari/KabutowariAxe.obj"));

    /**
     * Every bind applies to the renderPart call after it, so swapping lines would put a texture on
     * the wrong group. It draws at whatever GL matrix the caller has set.
     */
    private void renderHammer()
    {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71446_o.func_110577_a(texHammerHead);
        hammerModel.renderPart("head");
        mc.field_71446_o.func_110577_a(texHammerHandle);
        hammerModel.renderPart("handle");
        mc.field_71446_o.func_110577_a(texHammerDetail);
        hammerModel.renderPart("detail");
        mc.field_71446_o.func_110577_a(texHammerBand);
        hammerModel.renderPart("band");
    }

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Post event)
    {
        EntityPlayer player = event.entityPlayer;
        ItemStack held = player.func_70694_bm();

        // Every early return happens before glPushMatrix, so no path leaves a matrix pushed.
        if (held == null || held.func_77973_b() != AddedItems.KabutowariItem) return;
        if (!(event.renderer instanceof RenderPlayer))                        return;

        RenderPlayer renderPlayer = event.renderer;
        ModelBiped model = renderPlayer.field_77109_a;
        if (model == null) return;

        ModelRenderer leftArm = model.field_78113_g;
        if (leftArm == null)  return;

        float partialTicks = event.partialRenderTick;
        // 0.0625 is 1/16: the 5 and -12 below become 0.3125 and -0.75.
        float scale = 0.0625F;

        // Linear blend between the previous and current values: with 10 and 14 and partialTicks
        // 0.25 it gives 11.
        float bodyYaw = player.field_70760_ar
                + (player.field_70761_aq - player.field_70760_ar) * partialTicks;

        GL11.glPushMatrix();
        // Each axis uses the same blend, minus RenderManager's static offsets.
        GL11.glTranslated(
                player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks - RenderManager.field_78725_b,
                player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks - RenderManager.field_78726_c,
                player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks - RenderManager.field_78723_d);
        GL11.glRotatef(-bodyYaw, 0, 1, 0);

        if (player.func_70093_af()) {
            GL11.glTranslatef(0, 0.2F, -0.15F);
        }

        GL11.glTranslatef(5.0F * scale, -0.2F, 0);

        // 57.295776 is 180/π, turning radians into glRotatef degrees: 0.5 becomes about 28.6. The
        // last call acts on vertices first, so X turns before Y and Z.
        GL11.glRotatef(-leftArm.field_78808_h * 57.295776F, 0, 0, 1);
        GL11.glRotatef( leftArm.field_78796_g * 57.295776F, 0, 1, 0);
        GL11.glRotatef( leftArm.field_78795_f * 57.295776F, 1, 0, 0);

        GL11.glTranslatef(0, -12.0F * scale, 0);
        GL11.glScalef(0.3F, 0.3F, 0.3F);

        // These fixed turns and the offset come after the 0.3 scale, so the final translate of
        // 0.25 moves only 0.075 in the arm's frame.
        GL11.glRotatef(90F, -1.0F, 0.4F, 0.5F);
        GL11.glRotatef(90, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(130F, -1, 0, 0);
        GL11.glTranslatef(-0.25F, 0.25F, 0.2F);

        renderHammer();

        GL11.glPopMatrix();
    }
}
