// Stand-in for Minecraft 1.16.5 net.minecraft.world.DifficultyInstance: the local difficulty handed to onInitialSpawn.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty worldDifficulty;

    public DifficultyInstance(Difficulty worldDifficulty) {
        this.worldDifficulty = worldDifficulty;
    }
}
