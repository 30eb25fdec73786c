/*
 * Draws a translucent Susano model around Custom NPCs after each living entity is rendered.
 * onRenderNPC reads the NPC's stored "susanoActive" flag and "susanoStage" number, keeps animation
 * state per entity ID, moves to the NPC's render position and hands stages 1 to 4 to one of four
 * render methods. Each render method raises its own stage's opacity by 0.008 per call, up to 0.75,
 * so fades advance per rendered frame rather than per game tick. State is dropped when the flag is
 * off and its opacities are zeroed when the stage number changes.
 */
package pelvaro.Mathioks.CNPC;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.PelvaRo;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.entity.EntityCustomNpc;

import org.lwjgl.opengl.GL11;

/**
 * Animation state is an instance field, so fades only progress if the same instance receives every
 * render event.
 */
public class NPCSusanoRenderer {
    // Models
    private static final IModelCustom models1 = AdvancedModelLoader.loadModel(
        new ResourceLocation("tm:models/susano/models1.obj")
    );
    
    /**
     * Stage 1 model, drawn with the cage texture.
     */
    private static final IModelCustom cagemodel = AdvancedModelLoader.loadModel(
        new ResourceLocation("tm:models/susano/cage.obj")
    );
    
    /**
     * Stage 2 model, drawn with the skeleton texture.
     */
    private static final IModelCustom SasukeSkeletonModel = AdvancedModelLoader.loadModel(
        new ResourceLocation("tm:models/susano/sasuke.obj")
    );
    
    /**
     * Stage 3 model, drawn with the complete texture.
     */
    private static final IModelCustom ShisuiRebra3model = AdvancedModelLoader.loadModel(
        new ResourceLocation("tm:models/susano/stage3.obj")
    );
    
    // Textures
    private static final ResourceLocation SusanoCageMadara = new ResourceLocation(
        "tm:textures/susano/madara/cage.png"
    );
    
    /**
     * Each texture is bound just before its stage's model is drawn.
     */
    private static final ResourceLocation SusanoSkeletonMadara = new ResourceLocation(
        "tm:textures/susano/madara/skeleton.png"
    );
    
    private static final ResourceLocation SusanoCompleteMadara = new ResourceLocation(
        "tm:textures/susano/madara/complete.png"
    );
    
    private static final ResourceLocation SusanoArmorMadara = new ResourceLocation(
        "tm:textures/susano/madara/armor.png"
    );
    
    // Animation state storage - one per NPC entity ID
    private final Map<Integer, SusanoAnimationData> animationData = new HashMap<Integer, SusanoAnimationData>();
    
    /**
     * Mutable per-entity state that the render methods update on every call.
     */
    private static class SusanoAnimationData {
        float cageOpacity = 0.0F;
        float skeletonOpacity = 0.0F;
        float completeOpacity = 0.0F;
        float armorOpacity = 0.0F;
        
        /**
         * Both start at 1.0, and shown code only raises or clamps them, so the easing adds zero
         * and each stage's scale offset stays at its base plus 1.
         */
        float scaled = 1.0F;
        float nextScaled = 1.0F;
        
        /**
         * time2 swings between 0 and 180. rotate is 0 while counting up and 1 while counting down.
         */
        int time2 = 0;
        int rotate = 0;
        
        /**
         * Starts at 0, so the first real stage seen counts as a change and resets the already-zero
         * opacities.
         */
        int lastStage = 0;
    }
    
    @SubscribeEvent
    public void onRenderNPC(RenderLivingEvent.Post event) {
        // Only Custom NPC entities are handled. All other living entities return at once.
        if (!(event.entity instanceof EntityCustomNpc)) return;
        
        EntityCustomNpc npc = (EntityCustomNpc) event.entity;
        ICustomNpc wrapped = npc.wrappedNPC;
        
        if (wrapped == null) {
            System.out.println("[Susano Renderer] ERROR: Wrapped NPC is null!");
            return;
        }
        
        System.out.println("[Susano Renderer] Checking NPC: " + wrapped.getName() + " (ID: " + npc.func_145782_y() + ")");
        System.out.println("[Susano Renderer] hasStoredData('susanoActive'): " + wrapped.hasStoredData("susanoActive"));
        
        // Debug: Check what data is actually stored
        if (wrapped.hasStoredData("susanoActive")) {
            Object activeValue = wrapped.getStoredData("susanoActive");
            Object stageValue = wrapped.getStoredData("susanoStage");
            System.out.println("[Susano Renderer] susanoActive = " + activeValue + " (type: " + (activeValue != null ? activeValue.getClass().getName() : "null") + ")");
            System.out.println("[Susano Renderer] susanoStage = " + stageValue);
        }
        
        // Check if Susano is active
        if (!wrapped.hasStoredData("susanoActive") || !(Boolean)wrapped.getStoredData("susanoActive")) {
            System.out.println("[Susano Renderer] Not rendering - Susano not active");
            // Clean up if not active
            animationData.remove(npc.func_145782_y());
            return;
        }
        
        // The stage must be stored as a number. Values outside 1 to 4 still create animation data
        // but draw nothing.
        int stage = ((Number)wrapped.getStoredData("susanoStage")).intValue();
        System.out.println("[Susano Renderer] *** RENDERING STAGE " + stage + " ***");
        int entityId = npc.func_145782_y();
        
        // Get or create animation data for this NPC
        SusanoAnimationData data = animationData.get(entityId);
        // Created lazily on the first active frame, keyed by the entity's ID.
        if (data == null) {
            data = new SusanoAnimationData();
            animationData.put(entityId, data);
            System.out.println("[Susano Renderer] Created new animation data");
        }
        
        // Reset animation if stage changed
        if (data.lastStage != stage) {
            // All four opacities are zeroed, not just the new stage's, so returning to an earlier
            // stage fades it in again from nothing.
            data.cageOpacity = 0.0F;
            data.skeletonOpacity = 0.0F;
            data.completeOpacity = 0.0F;
            data.armorOpacity = 0.0F;
            data.lastStage = stage;
            System.out.println("[Susano Renderer] Stage changed, reset opacity");
        }
        
        System.out.println("[Susano Renderer] Current opacity: " + (stage == 1 ? data.cageOpacity : 
                           stage == 2 ? data.skeletonOpacity : 
                           stage == 3 ? data.completeOpacity : data.armorOpacity));
        
        // Render from the NPC's feet
        GL11.glPushMatrix();
        // The event's x, y and z are the position the entity is rendered at, so the model follows
        // the NPC.
        GL11.glTranslated(event.x, event.y, event.z);
        
        // The pop after the catch runs even when a render method throws, so the matrix stack stays
        // balanced.
        try {
            // Render based on stage
            switch (stage) {
                case 1:
                    System.out.println("[Susano Renderer] Calling renderSusanoCage");
                    renderSusanoCage(data);
                    break;
                case 2:
                    System.out.println("[Susano Renderer] Calling renderSusanoSkeleton");
                    renderSusanoSkeleton(data);
                    break;
                case 3:
                    System.out.println("[Susano Renderer] Calling renderCompleteSusano");
                    renderCompleteSusano(data);
                    break;
                case 4:
                    System.out.println("[Susano Renderer] Calling renderSusanoArmor");
                    renderSusanoArmor(data);
                    break;
            }
            System.out.println("[Susano Renderer] Render complete!");
        } catch (Exception e) {
            // Log rendering errors
            PelvaRo.logger.error("Error rendering NPC Susano", e);
        }
        
        GL11.glPopMatrix();
    }
    
    private void renderSusanoCage(SusanoAnimationData data) {
        // At 0.008 per frame, the fade from 0 reaches the 0.75 cap after 94 frames (0.75 / 0.008 =
        // 93.75).
        if (data.cageOpacity < 0.75F) {
            data.cageOpacity += 0.008F;
            if (data.cageOpacity > 0.75F) data.cageOpacity = 0.75F;
        }
        
        // Clamp scale values to at least 1.0
        if (data.scaled < 1.0F) data.scaled = 1.0F;
        if (data.nextScaled < 1.0F) data.nextScaled = 1.0F;
        
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, data.cageOpacity);
        
        // With nextScaled at 1.0, this scales the model by 4.
        GL11.glScaled(data.nextScaled + 3.0F, data.nextScaled + 3.0F, data.nextScaled + 3.0F);
        // The translate below runs in the flipped, scaled space. A model-space 0.15 becomes 0.6
        // blocks downward at scale 4.
        GL11.glRotatef(180.0F, 0.0F, 0, 1.0F);
        GL11.glTranslated(0.0, 0.15, 0.0);
        
        // The texture must be bound before renderAll, or the model draws with whatever texture was
        // bound last.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(SusanoCageMadara);
        cagemodel.renderAll();
        
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
    
    /**
     * Same fade and scale as the cage, with a different model, texture and offset.
     */
    private void renderSusanoSkeleton(SusanoAnimationData data) {
        if (data.skeletonOpacity < 0.75F) {
            data.skeletonOpacity += 0.008F;
            if (data.skeletonOpacity > 0.75F) data.skeletonOpacity = 0.75F;
        }
        
        // Clamp scale values to at least 1.0
        if (data.scaled < 1.0F) data.scaled = 1.0F;
        if (data.nextScaled < 1.0F) data.nextScaled = 1.0F;
        
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, data.skeletonOpacity);
        
        GL11.glScaled(data.nextScaled + 3.0F, data.nextScaled + 3.0F, data.nextScaled + 3.0F);
        GL11.glRotatef(180F, 0F, 0, 1F);
        // After the flip and ×4 scale, this shifts the model 0.8 down and 1.2 along negative z.
        GL11.glTranslated(0, .2, -.3);
        
        Minecraft.func_71410_x().field_71446_o.func_110577_a(SusanoSkeletonMadara);
        SasukeSkeletonModel.renderAll();
        
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
    
    /**
     * Unlike the first two stages, this one eases its scale and shrinks the whole frame first.
     */
    private void renderCompleteSusano(SusanoAnimationData data) {
        if (data.completeOpacity < 0.75F) {
            data.completeOpacity += 0.008F;
            if (data.completeOpacity > 0.75F) data.completeOpacity = 0.75F;
        }
        
        // Applied outside this method's own push, so it stays on the matrix pushed in onRenderNPC
        // until that pop. The 1.0 translate is 0.7 blocks after the 0.7 scale.
        GL11.glScalef(0.7f, 0.7f, 0.7f);
        GL11.glTranslatef(0.0F, 1.0F, 0.0F);
        
        // Ease the scale toward its target
        if (data.nextScaled <= 1.0F) {
            // Moves nextScaled 10% of the way toward scaled on each call while it is at or below
            // 1.
            data.nextScaled += (data.scaled - data.nextScaled) * 0.1;
        }
        if (data.scaled < 1.0F) {
            data.scaled += 0.021;
        }
        
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, data.completeOpacity);
        
        // With nextScaled at 1.0, the scale is 5, or 3.5 overall after the earlier 0.7.
        GL11.glScaled(data.nextScaled + 4.0F, data.nextScaled + 4.0F, data.nextScaled + 4.0F);
        GL11.glRotatef(180F, 0F, 0, 1F);
        GL11.glTranslated(0, .3, -.15);
        
        Minecraft.func_71410_x().field_71446_o.func_110577_a(SusanoCompleteMadara);
        ShisuiRebra3model.renderAll();
        
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
    
    /**
     * Armor stage: a body part plus two arm parts that swing in opposite directions.
     */
    private void renderSusanoArmor(SusanoAnimationData data) {
        if (data.armorOpacity < 0.75F) {
            data.armorOpacity += 0.008F;
            if (data.armorOpacity > 0.75F) data.armorOpacity = 0.75F;
        }
        
        // Like the complete stage, this scaling is undone only by the pop in onRenderNPC.
        GL11.glScalef(0.7f, 0.7f, 0.7f);
        GL11.glTranslatef(0.0F, 1.0F, 0.0F);
        
        // Swing the arms back and forth over 180 frames
        if (data.rotate == 0 && data.time2 <= 180) {
            // Counts up one per frame. Reaching 180 flips to counting down, giving a 360-frame
            // swing cycle.
            data.time2++;
            if (data.time2 >= 180) {
                data.rotate = 1;
            }
        } else if (data.rotate == 1) {
            data.time2--;
            if (data.time2 == 0) {
                data.rotate = 0;
            }
        }
        
        // Ease the scale toward its target
        if (data.nextScaled <= 1.0F) {
            data.nextScaled += (data.scaled - data.nextScaled) * 0.1;
        }
        if (data.scaled < 1.0F) {
            data.scaled += 0.021;
        }
        
        GL11.glPushMatrix();
        // With nextScaled at 1.0, the scale is 2, or 1.4 overall after the earlier 0.7.
        GL11.glScaled(data.nextScaled + 1.0F, data.nextScaled + 1.0F, data.nextScaled + 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, data.armorOpacity);
        
        Minecraft.func_71410_x().field_71446_o.func_110577_a(SusanoArmorMadara);
        // Two 180-degree turns, about X and then Y, together equal one 180-degree turn about Z.
        GL11.glRotated(180, 1, 0, 0);
        GL11.glRotated(180, 0, 1, 0);
        GL11.glTranslatef(0.0F, -.6F, 0.0F);
        
        // Part names must match group names inside the OBJ file. renderPart draws only the named
        // group.
        models1.renderPart("body_susanoo_completo2");
        
        GL11.glPushMatrix();
        // The left arm tilts up to 9 degrees (180 × 0.05). Its own push keeps this tilt off the
        // right arm.
        GL11.glRotatef(data.time2 * 0.05f, 0, 0, 1f);
        models1.renderPart("larm_bone7.034");
        GL11.glPopMatrix();
        
        // The right arm tilts the opposite way. It needs no separate push because the pop below
        // discards it.
        GL11.glRotatef(data.time2 * -0.05f, 0, 0, 1f);
        models1.renderPart("rarm_bone7.077");
        
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
}
