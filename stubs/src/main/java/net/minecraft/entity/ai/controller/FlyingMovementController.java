// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.controller.FlyingMovementController: moves a mob through the air.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

/**
 * There is no tick, so this never moves the mob, unlike the real controller.
 */
public class FlyingMovementController extends MovementController {
    private final int field_226323_i_;
    private final boolean field_226324_j_;

    public FlyingMovementController(MobEntity mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.field_226323_i_ = maxTurn;
        this.field_226324_j_ = hoversInPlace;
    }
}
