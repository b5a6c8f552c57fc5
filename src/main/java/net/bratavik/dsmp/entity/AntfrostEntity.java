/*
 * Defines a hostile mob type and wires it into mod loading: a static EntityType built once, a
 * spawn egg, a renderer handler and an attribute map supplied on EntityAttributeCreationEvent. The
 * nested CustomEntity runs vanilla AI goals whose start and continue checks are gated by procedure
 * calls. It also hands its position and world to procedures when damaged, after func_213386_a and
 * on each func_70030_z call. The static entity field is the shared link: the egg, the attribute
 * event and the packet constructor all reuse that one instance.
 */
package net.bratavik.dsmp.entity;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcModElements;
import net.bratavik.dsmp.entity.renderer.AntfrostRenderer;
import net.bratavik.dsmp.procedures.AntfrostHurtProcedure;
import net.bratavik.dsmp.procedures.HuntertickProcedure;
import net.bratavik.dsmp.procedures.IfIAmEatingProcedure;
import net.bratavik.dsmp.procedures.IfIAmNotEatingProcedure;
import net.bratavik.dsmp.procedures.IfIHaveAxeProcedure;
import net.bratavik.dsmp.procedures.PMCSpawnGenericProcedure;

@PmcModElements.ModElement.Tag
public class AntfrostEntity extends PmcModElements.ModElement {
    
    /**
     * Built during class initialisation, so it already exists when the egg supplier or the
     * attribute handler reads it. setCustomClientFactory pairs with the packet constructor below,
     * so a client can build CustomEntity from the spawn message returned by func_213297_N.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
            .setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(184)
            .setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new)
            .func_220321_a(0.6f, 1.8f)
    ).func_206830_a("antfrost").setRegistryName("antfrost");

    public AntfrostEntity(PmcModElements instance) {
        super(instance, 21);
        FMLJavaModLoadingContext.get().getModEventBus().register(new AntfrostRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        // The lists take suppliers rather than objects. Each call of the egg supplier builds a new
        // SpawnEggItem bound to the same static entity type.
        elements.entities.add(() -> entity);
        elements.items.add(
         () -> new SpawnEggItem(entity, -6737152, -3355444, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("antfrost_spawn_egg")
        );
    }

    /**
     * Left empty, so common setup does nothing for this element.
     */
    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    private static class EntityAttributesRegisterHandler {

        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Starts from the MobEntity base map and replaces four entries. Reassigning the
            // builder after each call works whether func_233815_a_ returns the same builder or a
            // new one, and func_233813_a_ yields the finished map stored for this type.
            AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
            ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
            ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 20);
            ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
            ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
            event.put(entity, ammma.func_233813_a_());
        }

    }

    public static class CustomEntity extends MonsterEntity {

        /**
         * Reached through the custom client factory. The packet parameter is not read, so the
         * instance always uses the static entity type.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        /**
         * The calls that follow run for every new instance, whichever constructor was used.
         */
        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            field_70728_aV = 0;
            func_94061_f(false);
            func_200203_b(new StringTextComponent("Antfrost"));
            func_174805_g(true);
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Forge's spawning packet makes clients build this class through
            // setCustomClientFactory, with the matching packet constructor above.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // super runs first so its goals stay, then nine goals are added with explicit numbers
            // 1 to 9. The five anonymous subclasses (1 to 5) override func_75250_a and
            // func_75253_b to AND the vanilla answer with a procedure. Because && short-circuits,
            // each procedure is called only when super returns true, and the goal can neither
            // start nor continue once it returns false.
            super.func_184651_r();
            // Goals 1 and 5 are gated by IfIAmEatingProcedure, while 3 and 4 use
            // IfIAmNotEatingProcedure. Each procedure gets only the entity, in an ImmutableMap, so
            // it cannot add keys to what it receives.
            this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal(this, CreatureEntity.class, (float) 6, 1, 1.2) {
                @Override
                public boolean func_75250_a() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // Added to field_70715_bh rather than field_70714_bg, as is the HurtByTargetGoal. It
            // looks only for DreamEntity.CustomEntity, and IfIHaveAxeProcedure must return true
            // both to start it and to keep it running.
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, DreamEntity.CustomEntity.class, false, false) {
                @Override
                public boolean func_75250_a() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIHaveAxeProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIHaveAxeProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2, false) {
                @Override
                public boolean func_75250_a() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this) {
                @Override
                public boolean func_75250_a() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmNotEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            this.field_70714_bg.func_75776_a(5, new PanicGoal(this, 1.2) {
                @Override
                public boolean func_75250_a() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75250_a() && IfIAmEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }

                @Override
                public boolean func_75253_b() {
                    double x = CustomEntity.this.func_226277_ct_();
                    double y = CustomEntity.this.func_226278_cu_();
                    double z = CustomEntity.this.func_226281_cx_();
                    Entity entity = CustomEntity.this;
                    return super.func_75253_b() && IfIAmEatingProcedure.executeProcedure(ImmutableMap.of("entity", entity));
                }
            });
            // Goals 6 to 9 are plain vanilla goals with no procedure gate, so they follow only
            // their own checks.
            this.field_70714_bg.func_75776_a(6, new LeapAtTargetGoal(this, (float) 0.3));
            this.field_70714_bg.func_75776_a(7, new RandomWalkingGoal(this, 0.8));
            this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(9, new SwimGoal(this));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            // Looked up by name in Forge's sound registry on every call rather than held in a
            // field; the death sound below works the same way.
            return (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")));
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            Entity entity = this;
            Entity sourceentity = source.func_76346_g();
            {
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                AntfrostHurtProcedure.executeProcedure($_dependencies);
            }
            return super.func_70097_a(source, amount);
        }

        @Override
        public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
            // super runs first and its result is returned unchanged, so PMCSpawnGenericProcedure
            // sees the entity only after super's work is done.
            ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            Entity entity = this;
            {
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("entity", entity);
                PMCSpawnGenericProcedure.executeProcedure($_dependencies);
            }
            return retval;
        }

        @Override
        public void func_70030_z() {
            // super runs before the procedure, so HuntertickProcedure sees the state super leaves
            // on each call. The coordinates it receives are read after super returns.
            super.func_70030_z();
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            Entity entity = this;
            {
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("entity", entity);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                HuntertickProcedure.executeProcedure($_dependencies);
            }
        }
    }
}
