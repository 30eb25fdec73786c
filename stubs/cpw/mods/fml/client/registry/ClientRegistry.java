// Stand-in for FML's ClientRegistry: takes the key bindings mods register (KeyBinding itself keeps every binding made).
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    /**
     * Does nothing here; FML adds the key to the game settings.
     */
    public static void registerKeyBinding(KeyBinding key) {}
}
