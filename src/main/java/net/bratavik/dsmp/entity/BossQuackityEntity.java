/*
 * Defines a small ground melee boss and registers its type, renderer hook and base attributes, in
 * the same pattern as the flying boss. The constructor puts the renderer and attribute handlers on
 * the mod bus, initElements supplies the static type, and the attribute handler keys its values on
 * that type. Its AI attacks players, four other mod entity types and whoever hurts it. Every
 * attack and targeting goal also asks IfIAmNotEatingProcedure, so all hostile behaviour stops
 * while that check returns false. It refuses fall damage itself and runs a procedure with its
 * position and world on every base tick.
 */
package net.bratavik.dsmp.entity;

import com.google.common.collect.ImmutableMap;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcModElements;
import net.bratavik.dsmp.entity.renderer.BossQuackityRenderer;
import net.bratavik.dsmp.procedures.IfIAmNotEatingProcedure;
import net.bratavik.dsmp.procedures.LifeStealersProcedure;

/**
 * A small ground melee boss (sortid 42), whose attacks are all gated by a shared "not eating"
 * condition.
 */
@PmcModElements.ModElement.Tag
public class BossQuackityEntity extends PmcModElements.ModElement {
    /**
     * Both handlers must be on the mod bus before model registration and attribute creation fire,
     * so they are registered at element construction.
     */
    public BossQuackityEntity(PmcModElements instance) {
        super(instance, 42);
        FMLJavaModLoadingContext.get().getModEventBus().register(new BossQuackityRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        // The supplier reads the static type lazily, so the list and the attribute handler share
        // one instance.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    /**
     * A 184-block tracking range keeps clients aware of it much farther out than the flying boss.
     * The 0.4 by 0.7 size is a small hitbox, and there is no fire immunity call.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(184).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220321_a(0.4f, 0.7f)).func_206830_a("boss_quackity").setRegistryName("boss_quackity");

    /**
     * Overrides five defaults: movement speed 0.45, max health 10, armor 16, attack damage 3 and
     * attack knockback 2. The high armor against low health makes each hit count for less.
     */
    private static class EntityAttributesRegisterHandler {
        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
            ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.45);
            ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 10);
            ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 16);
            ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 3);
            ammap = ammap.func_233815_a_(Attributes.field_233824_g_, 2);
            // The map must go under the same type object that initElements registers, or the
            // entity has no attribute set.
            event.put(entity, ammap.func_233813_a_());
        }
    }

    public static class CustomEntity extends MonsterEntity {
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        /**
         * Drops no experience on death, keeps AI enabled and always shows its custom name. There
         * is no persistence call, so normal despawn rules apply.
         */
        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            field_70728_aV = 0;
            func_94061_f(false);
            this.func_200203_b(new StringTextComponent("Quackity"));
            this.func_174805_g(true);
        }

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // Melee, looking and swimming go to the goal selector, while target picking goes to
            // field_70715_bh. The target goals only choose whom to fight, and the melee goal then
            // acts on that choice. The melee goal moves at speed factor 1.2, and its false
            // argument means it does not keep chasing a target it cannot see.
            super.func_184651_r();
            // Both the start check and the continue check also require the procedure to return
            // true, so an attack in progress stops as soon as the entity is eating.
            this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    // The && short-circuits, so the procedure runs only when the parent check
                    // already passes. ImmutableMap.of rejects null values, which cannot occur here
                    // because the entry is this instance.
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // Players get the highest targeting priority. The false arguments mean line of sight
            // is not required and the target need not be reachable by a short path.
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, false, false) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    // Target search begins only when the base search finds a player and the eating
                    // check passes.
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    // When this returns false the goal stops and the target chosen by it is
                    // dropped, so eating mid-fight also ends pursuit.
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // The four mod types follow at priorities 3 to 6. A lower number wins when several
            // could run, so a player target takes precedence.
            this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<TechnobladeEntity.CustomEntity>(this,
                    TechnobladeEntity.CustomEntity.class, false, false) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // Same gating and flags as the goals above, for the next mod type.
            this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal<TommyinnitEntity.CustomEntity>(this,
                    TommyinnitEntity.CustomEntity.class, false, false) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // Same gating and flags, one priority lower.
            this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<WilburSootEntity.CustomEntity>(this,
                    WilburSootEntity.CustomEntity.class, false, false) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // Last of the class-based target goals, with the same flags and gating.
            this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal<PhilzaEntity.CustomEntity>(this, PhilzaEntity.CustomEntity.class,
                    false, false) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // HurtByTargetGoal retaliates against the attacker. func_220794_a (setCallsForHelp)
            // is passed the entity's own class, and the goal stays under the same eating gate.
            this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this) {
                @Override
                public boolean func_75250_a() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    // Retaliation also needs the eating check to pass, so the mob ignores being
                    // hit while eating.
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = func_226277_ct_();
                    double y = func_226278_cu_();
                    double z = func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            }.func_220794_a(this.getClass()));
            // Idle looking and swimming sit below every attack goal, so they run only when nothing
            // more urgent holds the controls.
            this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(9, new SwimGoal(this));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            // The undefined creature attribute means undead or arthropod damage enchantments gain
            // no bonus against it.
            return CreatureAttribute.field_223222_a_;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            // Hurt and death sounds are the generic ones, looked up from the sound registry by
            // resource location.
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            if (source == DamageSource.field_76379_h)
                return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        public void func_70030_z() {
            super.func_70030_z();
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            Entity entity = this;
            {
                java.util.HashMap<String, Object> $_dependencies = new java.util.HashMap<>();
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", field_70170_p);
                LifeStealersProcedure.executeProcedure($_dependencies);
            }
        }
    }
}
