// Stand-in for Minecraft's AttributeModifier: a change (id, amount, operation) to an attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        // Unlike Minecraft, an empty name or a bad operation is accepted.
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() { return this.id; }

    public int func_111169_c() { return this.operation; }

    public double func_111164_d() { return this.amount; }
}
