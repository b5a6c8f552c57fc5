// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.BreakBlockGoal: while mobGriefing is on, finds a block of its kind
// within 24 blocks across and its height range, and breaks it after 60 ticks at work (the mob is taken to stand there).
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

public class BreakBlockGoal extends Goal {
    private final Block field_203117_f;
    private final CreatureEntity field_203118_g;
    private final int field_203113_j;
    @Nullable
    private BlockPos field_179494_b;
    private int field_203119_h;

    public BreakBlockGoal(Block blockIn, CreatureEntity creatureIn, double speed, int yMax) {
        this.field_203117_f = blockIn;
        this.field_203118_g = creatureIn;
        this.field_203113_j = yMax;
    }

    @Override
    public boolean func_75250_a() {
        World world = field_203118_g.field_70170_p;
        if (!world.func_82736_K().func_223586_b(GameRules.field_223599_b))
            return false;
        BlockPos origin = field_203118_g.func_233580_cy_();
        for (int dy = -field_203113_j; dy <= field_203113_j; dy++)
            for (int dx = -24; dx <= 24; dx++)
                for (int dz = -24; dz <= 24; dz++) {
                    BlockPos pos = new BlockPos(origin.func_177958_n() + dx, origin.func_177956_o() + dy, origin.func_177952_p() + dz);
                    if (world.func_180495_p(pos).func_177230_c() == field_203117_f) {
                        field_179494_b = pos;
                        return true;
                    }
                }
        return false;
    }

    @Override
    public void func_75249_e() {
        field_203119_h = 0;
    }

    @Override
    public void func_75246_d() {
        // Ticks are counted wherever the mob is, and the block is set to air after 60. The real
        // goal walks the mob to the block and counts only while it is there.
        if (field_179494_b != null && ++field_203119_h > 60) {
            field_203118_g.field_70170_p.func_180501_a(field_179494_b, Blocks.field_150350_a.func_176223_P(), 3);
            field_179494_b = null;
        }
    }
}
