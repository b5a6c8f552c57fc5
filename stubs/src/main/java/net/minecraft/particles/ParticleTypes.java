// Stand-in for Minecraft 1.16.5 net.minecraft.particles.ParticleTypes: the particles the mod sends.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197599_J = new BasicParticleType("portal");
    public static final BasicParticleType field_197609_b = new BasicParticleType("angry_villager");
    public static final BasicParticleType field_197594_E = new BasicParticleType("large_smoke");
}
