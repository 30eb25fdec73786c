// Stand-in for Minecraft's KeyBinding: a key code, pressed only when the client's input says so.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding {
    private static final List<KeyBinding> keybindArray = new ArrayList<>();
    private static final Map<Integer, KeyBinding> hash = new HashMap<>();

    private int keyCode;
    private boolean pressed;
    private int pressTime;

    /**
     * The description and category are dropped here; Minecraft keeps both.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        keybindArray.add(this);
        hash.put(keyCode, this);
    }

    /** A key went down: one more press for the binding on that code. */
    public static void func_74507_a(int keyCode) {
        KeyBinding binding = hash.get(keyCode);
        if (binding != null) binding.pressTime++;
    }

    /** The key on that code is now held or released. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        KeyBinding binding = hash.get(keyCode);
        if (binding != null) binding.pressed = pressed;
    }

    /** Rebuilds the code-to-binding lookup after key codes changed. */
    public static void func_74508_b() {
        hash.clear();
        for (KeyBinding binding : keybindArray) hash.put(binding.keyCode, binding);
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** Takes one press, if there is one. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }
}
