// Stand-in for Minecraft 1.16.5 net.minecraft.entity.LivingEntity: health from the MAX_HEALTH its type's attributes give (a type
// with no attributes cannot be created); effects that tick down and act while ready; hands and equipment; damage that lowers
// health, remembers the attacker and, at 0 health, runs onDeath; the living tick runs the AI.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    public Hand field_184622_au;
    public boolean field_82175_bq;
    public int field_70725_aQ;
    protected boolean field_70729_aU;
    private final AttributeModifierMap attributes;
    private final Map<Effect, EffectInstance> activePotionsMap = new HashMap<>();
    private float health;
    @Nullable
    private LivingEntity revengeTarget;
    private int revengeTimer;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.attributes = GlobalEntityTypeAttributes.func_233835_a_(type);
        if (attributes == null)
            throw new NullPointerException("No attributes registered for entity type " + type.getRegistryName());
        this.health = func_110138_aP();
    }

    /**
     * Only max health, movement speed and armor are added here. The real method also adds
     * knockback resistance and armor toughness, and Forge adds its own attributes too. So reading
     * one of those for a living entity throws IllegalArgumentException in this stub.
     */
    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return new AttributeModifierMap.MutableAttribute().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_);
    }

    public double func_233637_b_(Attribute attribute) {
        return attributes.func_233804_a_(attribute);
    }

    public final float func_110138_aP() {
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Nullable
    public LivingEntity func_70643_av() {
        return revengeTarget;
    }

    public void func_70604_c(@Nullable LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimer = field_70173_aa;
    }

    public abstract ItemStack func_184582_a(EquipmentSlotType slot);

    @Override
    public abstract void func_184201_a(EquipmentSlotType slot, ItemStack stack);

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public void func_226292_a_(Hand hand, boolean updateSelf) {
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    /**
     * The effect is added or merged with no applicability check. The real method first rejects
     * effects that isPotionApplicable refuses, such as poison on an undead entity, and runs the
     * added or changed effect hooks.
     */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance existing = activePotionsMap.get(effect.func_188419_a());
        if (existing == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
            return true;
        }
        return existing.func_199308_a(effect);
    }

    public Collection<EffectInstance> func_70651_bq() {
        return activePotionsMap.values();
    }

    public boolean func_70644_a(Effect effect) {
        return activePotionsMap.containsKey(effect);
    }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) {
        return activePotionsMap.get(effect);
    }

    public boolean func_195063_d(Effect effect) {
        return activePotionsMap.remove(effect) != null;
    }

    /**
     * The full amount comes off health at once. There are no invulnerability ticks, armor,
     * resistance or Forge hurt events as in the real method, so two hits in one tick both count in
     * full.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || health <= 0.0F)
            return false;
        if (source.func_76346_g() instanceof LivingEntity)
            func_70604_c((LivingEntity) source.func_76346_g());
        func_70606_j(health - amount);
        SoundEvent sound = health <= 0.0F ? func_184615_bR() : func_184601_bQ(source);
        if (sound != null)
            field_70170_p.func_184133_a(null, func_233580_cy_(), sound, SoundCategory.NEUTRAL, 1.0F, 1.0F);
        if (health <= 0.0F)
            func_70645_a(source);
        return true;
    }

    public void func_70645_a(DamageSource cause) {
        this.field_70729_aU = true;
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage <= 0)
            return false;
        func_70097_a(DamageSource.field_76379_h, damage);
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70128_L)
            func_70636_d();
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        for (EffectInstance effect : new ArrayList<>(activePotionsMap.values()))
            if (!effect.func_76455_a(this) && activePotionsMap.get(effect.func_188419_a()) == effect)
                activePotionsMap.remove(effect.func_188419_a());
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100))
            func_70604_c(null);
        if (health <= 0.0F && ++field_70725_aQ >= 20)
            func_70106_y();
    }

    /**
     * Only the AI step runs here. The real living tick also handles jumping and travel, so nothing
     * in this stub moves the entity.
     */
    public void func_70636_d() {
        if (health > 0.0F)
            func_70626_be();
    }

    protected void func_70626_be() {
    }
}
