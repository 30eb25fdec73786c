/*
 * Makes other rendered living entities look like the caster on this client. Before each render, it
 * swaps the TextureManager entry for the entity's texture location to the caster's skin object,
 * and it renames EntityLiving targets to the caster's name; the name is restored after the render.
 * Texture swaps are recorded per genjutsu id in savedPerId when first made and put back in onEnd,
 * so onStart must run first or no swap is recorded. The private TextureManager map and Render
 * texture method are reached by reflection set up once for all instances; if either lookup fails,
 * reflectionReady stays false and the texture and name hooks do nothing.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;

/**
 * "Everyone looks like the caster" deception effect.
 *
 * For the player who is affected by the genjutsu, the textures of other rendered entities
 * are swapped for the caster's skin, and nametags of living entities are overridden with
 * the caster's name, so they cannot identify the caster by appearance alone.
 *
 * This is entirely client-side cosmetic.
 */
@SideOnly(Side.CLIENT)
public class CasterMimicEffect implements IGenjutsuEffect {

    /**
     * Shared by all instances and filled once by initReflection; stays null when neither method
     * name is found.
     */
    private static Method getEntityTextureMethod;
    private static Field mapTextureObjectsField;
    /**
     * True only when both the method and the map field were found; onRenderLivingPre and onEnd
     * check it before touching the texture map.
     */
    private static boolean reflectionReady;
    /**
     * Set before the lookup runs, so a failed lookup is never retried.
     */
    private static boolean reflectionInited;

    // Restore original bindings when ended
    private final Map<Integer, Map<ResourceLocation, ITextureObject>> savedPerId = new HashMap<Integer, Map<ResourceLocation, ITextureObject>>();
    /**
     * Real name and visibility flag saved per entity, shared by every genjutsu instance of this
     * effect. An entry exists only between the pre-render that renamed the entity and the
     * post-render that restores it.
     */
    private final Map<EntityLiving, String> savedName = new HashMap<EntityLiving, String>();
    private final Map<EntityLiving, Boolean> savedAlwaysRender = new HashMap<EntityLiving, Boolean>();

    @Override
    public void onStart(ActiveGenjutsu g) {
        // Cheap after the first call; it must run before any swap, since ensureSwap and onEnd read
        // the reflected field.
        initReflection();
        // This empty map is what lets ensureSwap record swaps; a genjutsu id without one is
        // skipped there.
        savedPerId.put(Integer.valueOf(g.id), new HashMap<ResourceLocation, ITextureObject>());
    }

    @Override
    public boolean onRenderLivingPre(ActiveGenjutsu g, RenderLivingEvent.Pre event) {
        if (!reflectionReady) return false;
        if (event == null || event.entity == null || event.renderer == null) return false;

        Minecraft mc = Minecraft.func_71410_x();
        // Needs mc.field_71439_g for the self check and mc.field_71446_o for swapping.
        if (mc == null || mc.field_71439_g == null || mc.field_71446_o == null) return false;

        // Default behavior: only humanoid entities.
        boolean onlyBipedal = !g.payload.func_74764_b("onlyBipedal") || g.payload.func_74767_n("onlyBipedal");
        // includeSelf is false unless the payload holds the key set to true, while onlyBipedal
        // above is true unless the key is present and false. With an empty payload, only biped and
        // player renderers are mimicked and mc.field_71439_g is skipped.
        boolean includeSelf = g.payload.func_74764_b("includeSelf") && g.payload.func_74767_n("includeSelf");

        if (!includeSelf && event.entity == mc.field_71439_g) return false;

        if (onlyBipedal && !isBipedalRenderer(event.renderer)) {
            return false;
        }

        // Falls back to mc.field_71439_g's skin when the caster is not a loaded client player; see
        // resolveCasterSkin.
        ResourceLocation casterSkin = resolveCasterSkin(mc, g.casterEntityId);
        if (casterSkin == null) return false;

        ResourceLocation targetTex = getEntityTextureFor(event.renderer, event.entity);
        if (targetTex == null) return false;

        // Skips entities already using the caster's skin, such as the caster itself, so the caster
        // location is never replaced by its own object.
        if (targetTex.equals(casterSkin)) return false;
        // The swap is by texture location, so every entity sharing targetTex shows the caster skin
        // until onEnd, not only this one.
        ensureSwap(mc, g, targetTex, casterSkin);

        // Override name on this entity so even if a skin leaks, the UI shows the caster's name.
        if (event.entity instanceof EntityLiving) {
            EntityLiving el = (EntityLiving) event.entity;
            // Guarded so a second pre-render before the post-render cannot overwrite the saved
            // real name with the caster's name.
            if (!savedName.containsKey(el)) {
                String casterName = resolveCasterName(mc, g.casterEntityId);
                if (casterName != null) {
                    savedName.put(el, el.func_94057_bL());
                    savedAlwaysRender.put(el, Boolean.valueOf(el.func_94062_bN()));
                    el.func_94058_c(casterName);
                    // Forces the name tag visible; the prior flag saved just above lets
                    // onRenderLivingPost put it back.
                    el.func_94061_f(true);
                }
            }
        }

        // Keep this false so vanilla renders the entity with the caster's skin.
        return false;
    }

    @Override
    public void onRenderLivingPost(ActiveGenjutsu g, RenderLivingEvent.Post event) {
        // Runs for every rendered entity, but only entities renamed in onRenderLivingPre have
        // entries, so the rest return early.
        if (event == null || !(event.entity instanceof EntityLiving)) return;
        EntityLiving el = (EntityLiving) event.entity;

        // Restore any name overrides we applied
        if (!savedName.containsKey(el)) return;
        el.func_94058_c(savedName.remove(el));
        Boolean wasAlways = savedAlwaysRender.remove(el);
        // A missing saved flag is restored as false.
        el.func_94061_f(wasAlways != null && wasAlways.booleanValue());
    }

    @Override
    public void onEnd(ActiveGenjutsu g, EndReason reason) {
        Minecraft mc = Minecraft.func_71410_x();
        // Removed before the readiness checks, so the record is dropped even when restoring cannot
        // happen.
        Map<ResourceLocation, ITextureObject> originals = savedPerId.remove(Integer.valueOf(g.id));
        if (!reflectionReady || mc == null || mc.field_71446_o == null || originals == null) return;

        // Writes straight into the manager's private map, bypassing its loading logic, just as
        // ensureSwap did.
        try {
            @SuppressWarnings("unchecked")
            Map<ResourceLocation, ITextureObject> map = (Map<ResourceLocation, ITextureObject>) mapTextureObjectsField.get(mc.field_71446_o);
            for (Map.Entry<ResourceLocation, ITextureObject> e : originals.entrySet()) {
                // No original entry existed: drop the swapped-in one.
                if (e.getValue() == null) {
                    map.remove(e.getKey());
                } else {
                    map.put(e.getKey(), e.getValue());
                }
            }
        } catch (Throwable ignored) {
            // best-effort
        }
    }

    /**
     * Swaps at most once per location per genjutsu: the containsKey check below makes later
     * pre-renders of entities with the same texture a no-op.
     */
    private void ensureSwap(Minecraft mc, ActiveGenjutsu g, ResourceLocation targetTex, ResourceLocation casterSkin) {
        Map<ResourceLocation, ITextureObject> originals = savedPerId.get(Integer.valueOf(g.id));
        if (originals == null) return;
        if (originals.containsKey(targetTex)) return;

        // Ensure caster skin texture object exists.
        mc.field_71446_o.func_110577_a(casterSkin);
        ITextureObject casterObj = mc.field_71446_o.func_110581_b(casterSkin);
        if (casterObj == null) return;

        try {
            @SuppressWarnings("unchecked")
            Map<ResourceLocation, ITextureObject> map = (Map<ResourceLocation, ITextureObject>) mapTextureObjectsField.get(mc.field_71446_o);

            // If another instance already swapped targetTex, the map now holds the caster object.
            // The loop then takes that instance's recorded original instead, since recording the
            // caster object would make onEnd restore the swapped look.
            ITextureObject original = map.get(targetTex);
            // Another active instance may already have swapped this location; reuse its true original.
            for (Map<ResourceLocation, ITextureObject> other : savedPerId.values()) {
                if (other.containsKey(targetTex)) {
                    original = other.get(targetTex);
                    break;
                }
            }
            // The original is recorded before the map changes; a null value means there was no
            // prior entry and tells onEnd to remove the key.
            originals.put(targetTex, original);
            map.put(targetTex, casterObj);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Any renderer that is neither a RenderBiped nor a RenderPlayer, or a subclass of one, counts
     * as non-humanoid.
     */
    private static boolean isBipedalRenderer(RendererLivingEntity r) {
        // Treat both biped and player renderers as humanoid.
        return r instanceof RenderBiped || r instanceof RenderPlayer;
    }

    /**
     * Returns the caster's skin when the world entity with that id is an AbstractClientPlayer.
     * Otherwise, including for a non-player caster, it uses mc.field_71439_g's own skin, and it
     * returns null only when both are unavailable.
     */
    private static ResourceLocation resolveCasterSkin(Minecraft mc, int casterEntityId) {
        if (mc.field_71441_e != null) {
            Entity e = mc.field_71441_e.func_73045_a(casterEntityId);
            if (e instanceof AbstractClientPlayer) {
                return ((AbstractClientPlayer) e).func_110306_p();
            }
        }
        if (mc.field_71439_g != null) {
            return mc.field_71439_g.func_110306_p();
        }
        return null;
    }

    /**
     * Unlike resolveCasterSkin, any entity with the id supplies the name, not only players.
     */
    private static String resolveCasterName(Minecraft mc, int casterEntityId) {
        if (mc.field_71441_e != null) {
            Entity e = mc.field_71441_e.func_73045_a(casterEntityId);
            if (e != null) return e.func_70005_c_();
        }
        if (mc.field_71439_g != null) return mc.field_71439_g.func_70005_c_();
        return null;
    }

    /**
     * Returns null when no method was found or the invoke throws; onRenderLivingPre then leaves
     * the entity unchanged.
     */
    private static ResourceLocation getEntityTextureFor(Render renderer, Entity entity) {
        if (getEntityTextureMethod == null) return null;
        try {
            return (ResourceLocation) getEntityTextureMethod.invoke(renderer, entity);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Each lookup tries the readable member name first and then the alternate name; both the
     * method and the field must be found for reflectionReady.
     */
    private static void initReflection() {
        if (reflectionInited) return;
        reflectionInited = true;
        try {
            // Render.getEntityTexture(Entity) — obfuscated func_110775_a(Entity)
            Method m = null;
            try {
                m = Render.class.getDeclaredMethod("getEntityTexture", Entity.class);
            } catch (NoSuchMethodException nsm) {
                try {
                    m = Render.class.getDeclaredMethod("func_110775_a", Entity.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (m != null) {
                m.setAccessible(true);
                getEntityTextureMethod = m;
            }

            // TextureManager map field name varies with mappings.
            Field f = null;
            try {
                f = TextureManager.class.getDeclaredField("mapTextureObjects");
            } catch (NoSuchFieldException nsf) {
                try {
                    f = TextureManager.class.getDeclaredField("field_110585_a");
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (f != null) {
                f.setAccessible(true);
                mapTextureObjectsField = f;
            }

            reflectionReady = getEntityTextureMethod != null && mapTextureObjectsField != null;
        } catch (Throwable t) {
            reflectionReady = false;
        }
    }
}
