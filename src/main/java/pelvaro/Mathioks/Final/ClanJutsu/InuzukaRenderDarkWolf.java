/*
 * Renders InuzukaEntityDarkWolf with one fixed texture and draws it at one and a half times the
 * model's size.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class InuzukaRenderDarkWolf extends RenderLiving {
   private static final ResourceLocation MOB_TEXTURES
      = new ResourceLocation("tm:textures/entity/DarkWolf.png");

   public InuzukaRenderDarkWolf(ModelBase model, float shadowSize) {
      super(model, shadowSize);
   }

   protected ResourceLocation getEntityTexture(InuzukaEntityDarkWolf entity) {
      return MOB_TEXTURES;
   }

   /**
    * The cast means only an InuzukaEntityDarkWolf may be passed here; any other entity throws
    * ClassCastException.
    */
   protected ResourceLocation func_110775_a(Entity entity) {
      return this.getEntityTexture((InuzukaEntityDarkWolf)entity);
   }

   protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
      // Scales the current GL matrix by 1.5 on each axis, which enlarges what this renderer then
      // draws.
      GL11.glScalef(1.5F, 1.5F, 1.5F);
   }
}
