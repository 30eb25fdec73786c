// Stand-in for Minecraft's BaseAttributeMap: an entity's attributes by name, and applying items' modifier maps.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

public class BaseAttributeMap {
    private final Map<String, IAttributeInstance> attributesByName = new HashMap<String, IAttributeInstance>();

    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return this.attributesByName.get(attribute.func_111108_a());
    }

    public IAttributeInstance func_111152_a(String name) {
        return this.attributesByName.get(name);
    }

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (this.attributesByName.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        this.attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    // Takes off the modifiers of a map of attribute name -> AttributeModifier.
    public void func_111148_a(Multimap modifiers) {
        this.apply(modifiers, false);
    }

    // Puts on the modifiers of a map of attribute name -> AttributeModifier (replacing one with the same id).
    public void func_111147_b(Multimap modifiers) {
        this.apply(modifiers, true);
    }

    private void apply(Multimap modifiers, boolean putOn) {
        for (Object o : modifiers.entries()) {
            Map.Entry e = (Map.Entry) o;
            IAttributeInstance instance = this.func_111152_a((String) e.getKey());
            if (instance != null) {
                instance.func_111124_b((AttributeModifier) e.getValue());
                if (putOn) instance.func_111121_a((AttributeModifier) e.getValue());
            }
        }
    }
}
