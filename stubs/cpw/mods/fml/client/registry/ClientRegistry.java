// Stand-in for FML's ClientRegistry: keeps the key bindings mods register with the client.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> keyBindings = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        keyBindings.add(key);
    }
}
