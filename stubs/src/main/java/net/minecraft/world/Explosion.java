// Stand-in for Minecraft 1.16.5 net.minecraft.world.Explosion: an explosion's place, power and block mode (recorded, not simulated).
package net.minecraft.world;

public class Explosion {
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final Explosion.Mode mode;

    public Explosion(double x, double y, double z, float size, Explosion.Mode mode) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "explosion " + x + " " + y + " " + z + " power " + size + " " + mode;
    }

    public enum Mode {
        NONE,
        BREAK,
        DESTROY
    }
}
