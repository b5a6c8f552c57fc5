// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.attributes.Attribute: an attribute's id and default value.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final String attributeName;
    private final double defaultValue;

    protected Attribute(String attributeName, double defaultValue) {
        this.attributeName = attributeName;
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() {
        return defaultValue;
    }

    public String func_233754_c_() {
        return attributeName;
    }
}
