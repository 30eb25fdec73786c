// Stand-in for Minecraft's IRegistry: a keyed lookup of registered objects.
package net.minecraft.util;

public interface IRegistry extends Iterable {
    Object func_82594_a(Object key);

    void func_82595_a(Object key, Object value);
}
