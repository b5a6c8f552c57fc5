// Stand-in for Minecraft 1.16.5 net.minecraft.particles.IParticleData: a particle to send.
package net.minecraft.particles;

public interface IParticleData {
}
