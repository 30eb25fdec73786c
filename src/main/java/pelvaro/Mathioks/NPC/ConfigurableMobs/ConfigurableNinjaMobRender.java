/*
 * Draws configurable ninja mobs with a plain biped model and picks each one's texture from its
 * config's texture path and skin index, caching the resulting locations.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs;

import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGeninCommunity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ConfigurableNinjaMobRender extends RenderBiped {
    
    /**
     * Shared by all renderer instances and keyed by texture path plus skin index, so each location
     * is built once.
     */
    private static final Map<String, ResourceLocation> textureCache = new HashMap<String, ResourceLocation>();
    
    public ConfigurableNinjaMobRender() {
        super(new ModelBiped(), 0.0F);
    }
    
    @Override
    protected ResourceLocation func_110775_a(final Entity entity) {
        // Community mobs define their own texture
        if (entity instanceof EntitySimpleGeninCommunity) {
            EntitySimpleGeninCommunity genin = (EntitySimpleGeninCommunity) entity;
            return genin.getCommunityTexture();
        }
        
        if (entity instanceof ConfigurableNinjaMob) {
            final ConfigurableNinjaMob ninja = (ConfigurableNinjaMob)entity;
            final int skinId = ninja.getTameSkin();
            final String texturePath = ninja.config.getTexturePath();
            
            final String cacheKey = texturePath + "_" + skinId;
            
            // With path "red" and skin index 0, the entry is cached under red_0 and loads
            // red1.png, because file numbers start at 1.
            return textureCache.computeIfAbsent(cacheKey, k ->
                new ResourceLocation("tm:textures/entity/NPC/ConfigurableNinjaMob/" + 
                    texturePath + (skinId + 1) + ".png")
            );
        }
        // Entities that are neither EntitySimpleGeninCommunity nor ConfigurableNinjaMob get this
        // fixed texture.
        return new ResourceLocation("tm:textures/entity/NPC/ConfigurableNinjaMob/default.png");
    }
    
    @Override
    protected void func_77041_b(final EntityLivingBase entity, final float partialTickTime) {
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }
}
