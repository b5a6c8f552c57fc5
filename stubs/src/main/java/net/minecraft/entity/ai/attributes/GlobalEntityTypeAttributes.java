// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes (as Forge patches it): the attributes
// an entity type is built with, from Forge's map first, then the vanilla one.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.ForgeHooks;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> VANILLA_ATTRIBUTES = new HashMap<>();

    static {
        // Only the player has vanilla attributes here.
        VANILLA_ATTRIBUTES.put(EntityType.field_200729_aH, PlayerEntity.func_234570_el_().func_233813_a_());
    }

    public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> livingEntity) {
        AttributeModifierMap forge = ForgeHooks.getAttributesView().get(livingEntity);
        return forge != null ? forge : VANILLA_ATTRIBUTES.get(livingEntity);
    }

    public static boolean func_233837_b_(EntityType<?> type) {
        return VANILLA_ATTRIBUTES.containsKey(type) || ForgeHooks.getAttributesView().containsKey(type);
    }
}
