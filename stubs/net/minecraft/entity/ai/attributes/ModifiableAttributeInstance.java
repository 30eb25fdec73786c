// Stand-in for Minecraft's ModifiableAttributeInstance: base value and modifiers of one attribute, value computed from both.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public void func_111128_a(double value) { this.baseValue = value; }

    public void func_111121_a(AttributeModifier modifier) {
        if (this.modifiers.containsKey(modifier.func_111167_a())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.modifiers.put(modifier.func_111167_a(), modifier);
    }

    public void func_111124_b(AttributeModifier modifier) {
        this.modifiers.remove(modifier.func_111167_a());
    }

    // Operation 0 adds to the base, 1 adds base * amount, 2 multiplies by (1 + amount).
    public double func_111126_e() {
        // This is recomputed on each call, while Minecraft caches it until the base or modifiers
        // change.
        double value = this.baseValue;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_111169_c() == 0) value += m.func_111164_d();
        }
        double result = value;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_111169_c() == 1) result += value * m.func_111164_d();
        }
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_111169_c() == 2) result *= 1.0D + m.func_111164_d();
        }
        return this.attribute.func_111109_a(result);
    }
}
