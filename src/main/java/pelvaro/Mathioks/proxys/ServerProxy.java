package pelvaro.Mathioks.proxys;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The server side of PelvaRo.proxy. Rendering, particles and GUIs belong to the client, so their
 * hooks do nothing here; ClientProxy overrides them.
 */
public class ServerProxy {

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init(FMLInitializationEvent event) {
    }

    public void initialize() {
    }

    public void registerRenderThings() {
    }

    public void registerRenderers() {
    }

    public void registerRenders() {
    }

    /**
     * Declares IllegalAccessException so overrides may throw it. This one never does.
     */
    public void registerArmorThings() throws IllegalAccessException {
    }

    /**
     * A server has no client world.
     */
    public World getClientWorld() {
        // Callers get null on a server and must check for it.
        return null;
    }

    /**
     * The player that sent a message to the server.
     */
    public EntityPlayer getPlayerEntity(MessageContext ctx) {
        // Only valid for a message the server received. A client-side context has no server
        // handler.
        return ctx.getServerHandler().field_147369_b;
    }

    public void generateScentParticles(Entity theEntity, float red, float green, float blue) {
    }

    public void openSummonManagementGui(ItemStack heldItem) {
    }
}
