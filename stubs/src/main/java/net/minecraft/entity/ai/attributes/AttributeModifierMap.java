// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.attributes.AttributeModifierMap: the base attribute values of an entity type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> instanceMap;

    public AttributeModifierMap(Map<Attribute, Double> map) {
        this.instanceMap = new HashMap<>(map);
    }

    public double func_233804_a_(Attribute attribute) {
        Double value = instanceMap.get(attribute);
        if (value == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute.func_233754_c_());
        return value;
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> builder = new HashMap<>();

        public MutableAttribute func_233814_a_(Attribute attribute) {
            builder.put(attribute, attribute.func_111110_b());
            return this;
        }

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            builder.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(builder);
        }
    }
}
