// Stand-in for Minecraft's EffectRenderer: keeps the particles added to it (none are drawn).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    private final List<EntityFX> particles = new ArrayList<>();

    public void func_78873_a(EntityFX particle) {
        particles.add(particle);
    }
}
