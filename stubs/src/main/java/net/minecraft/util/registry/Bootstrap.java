// Stand-in for Minecraft 1.16.5 net.minecraft.util.registry.Bootstrap: puts the vanilla entries in the registries once: the
// blocks, items, effects and entity types of their classes, and the vanilla sound events the mod plays.
package net.minecraft.util.registry;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    private static final String[] SOUNDS = {"entity.generic.hurt", "entity.generic.death", "entity.generic.eat", "entity.player.burp", "entity.player.hurt",
            "item.crossbow.shoot", "entity.enderman.teleport", "item.armor.equip_gold"};
    private static boolean isDone;

    public static void func_151354_b() {
        if (isDone)
            return;
        isDone = true;
        if (Blocks.field_150350_a == null || Items.field_190931_a == null || Effects.field_76424_c == null || EntityType.field_200729_aH == null)
            throw new IllegalStateException("Unable to load registries");
        for (String sound : SOUNDS)
            ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(sound)).setRegistryName(new ResourceLocation(sound)));
    }
}
