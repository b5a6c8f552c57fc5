// Stand-in for Minecraft 1.16.5 net.minecraft.world.BossInfo: a boss bar's name, colour, style and fill.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    protected ITextComponent field_186751_b;
    protected float field_186750_b;
    protected BossInfo.Color field_186752_c;
    protected BossInfo.Overlay field_186753_d;

    public BossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        this.field_186751_b = name;
        this.field_186752_c = color;
        this.field_186753_d = overlay;
        this.field_186750_b = 1.0F;
    }

    public float func_186738_f() {
        return field_186750_b;
    }

    public void func_186735_a(float percent) {
        this.field_186750_b = percent;
    }

    /**
     * Only RED of the real seven colours.
     */
    public enum Color {
        RED
    }

    /**
     * Only PROGRESS of the real styles.
     */
    public enum Overlay {
        PROGRESS
    }
}
