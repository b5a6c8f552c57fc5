// Stand-in for Forge net.minecraftforge.fml.network.FMLPlayMessages: the spawn message of a modded entity.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class FMLPlayMessages {
    /**
     * Holds the entity only; Forge's message also carries its type, id, position and spawn data.
     */
    public static class SpawnEntity implements IPacket<Object> {
        private final Entity entity;

        SpawnEntity(Entity entity) {
            this.entity = entity;
        }
    }
}
