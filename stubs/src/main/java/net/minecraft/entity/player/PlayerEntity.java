// Stand-in for Minecraft 1.16.5 net.minecraft.entity.player.PlayerEntity: a player's inventory (which its equipment slots read),
// profile, food stats and item cooldowns.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    private final GameProfile gameProfile;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    public PlayerEntity(World world, GameProfile gameProfile) {
        super(EntityType.field_200729_aH, world);
        this.gameProfile = gameProfile;
    }

    /**
     * Lacks the attack speed and luck attributes the game's class also registers, so reading
     * either one on a stub player finds no attribute.
     */
    public static AttributeModifierMap.MutableAttribute func_234570_el_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.1D);
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Gives the bare profile name, where the game's class adds team formatting, a hover event
        // and insertion text.
        return new StringTextComponent(gameProfile.getName());
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public void func_193102_a(ResourceLocation[] recipesIn) {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        cooldownTracker.func_185144_a();
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND)
            return field_71071_by.func_70448_g();
        if (slot == EquipmentSlotType.OFFHAND)
            return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND)
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EquipmentSlotType.OFFHAND)
            field_71071_by.field_184439_c.set(0, stack);
        else
            field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
