// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.controller.MovementController: the mob it moves (movement is not simulated).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class MovementController {
    protected final MobEntity field_75648_a;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }
}
