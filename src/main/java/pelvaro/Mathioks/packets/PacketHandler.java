package pelvaro.Mathioks.packets;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.PacketDispatcher;

/**
 * Registers the messages of this package on the mod's channel, after the ones
 * PacketDispatcher.registerPackets registered in preInit.
 */
public class PacketHandler {

    public static void initPackets() {
        // Registered for the server side only, so the server is the side that handles
        // DisableEightGatesMessage.
        PacketDispatcher.registerMessages(new Side[] {Side.SERVER}, DisableEightGatesMessage.class);
    }
}
