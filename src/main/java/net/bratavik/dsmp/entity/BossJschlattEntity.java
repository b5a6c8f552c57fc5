/*
 * Defines a flying boss mob and registers its entity type, renderer hook and base attributes with
 * the mod. The constructor puts the renderer and attribute handlers on the mod event bus,
 * initElements hands the static type to the shared element list, and the attribute handler
 * attaches values to that same type object when attribute creation fires. The nested entity
 * wanders to random points in 3D and steers away from players and four other mod entity types. It
 * refuses several damage kinds and runs mod procedures when hurt, on death and on every base tick.
 * A red boss bar tracks its health for players in range.
 */
package net.bratavik.dsmp.entity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcModElements;
import net.bratavik.dsmp.entity.renderer.BossJschlattRenderer;
import net.bratavik.dsmp.procedures.BossJschlattTickProcedure;
import net.bratavik.dsmp.procedures.JschlattBossHurtProcedure;
import net.bratavik.dsmp.procedures.JschlattDieProcedure;

/**
 * Registers the flying boss entity type (sortid 40), its renderer hook and its base attributes.
 */
@PmcModElements.ModElement.Tag
public class BossJschlattEntity extends PmcModElements.ModElement {
    /**
     * Both handlers are registered here, at element construction, so they are on the mod bus
     * before the bus fires model registration and attribute creation.
     */
    public BossJschlattEntity(PmcModElements instance) {
        super(instance, 40);
        FMLJavaModLoadingContext.get().getModEventBus().register(new BossJschlattRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        // The supplier reads the static field later, after class initialisation, so the list gets
        // the same type instance that the attribute handler keys its values on.
        elements.entities.add(() -> entity);
    }

    /**
     * Left empty: this element does no work at common setup.
     */
    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    /**
     * Built once when the class loads, and that one instance is shared by the registry, the
     * attribute map and both constructors. The client factory lets the client build the entity
     * from a Forge spawn message. Clients track it within 64 blocks and get updates every 3 ticks.
     * func_220320_c, absent from the smaller boss, makes the type fire immune. The 0.6 by 1.8 size
     * is the hitbox width and height, and the same id string goes to build and to the registry
     * name.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(0.6f, 1.8f)).func_206830_a("boss_jschlatt").setRegistryName("boss_jschlatt");

    /**
     * Starts from the default mob attribute map and overrides five values: movement speed 0.3, max
     * health 45, armor 0, attack damage 3 and flying speed 0.3. Each func_233815_a_ returns the
     * builder, and reassigning ammap keeps the chain in one variable.
     */
    private static class EntityAttributesRegisterHandler {
        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
            ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.3);
            ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 45);
            ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 0);
            ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 3);
            ammap = ammap.func_233815_a_(Attributes.field_233822_e_, 0.3);
            // The built map must be stored under the same type object that initElements registers,
            // or the entity gets no attribute set.
            event.put(entity, ammap.func_233813_a_());
        }
    }

    /**
     * The live mob: flies without gravity, never despawns by distance, avoids rather than attacks,
     * and reports its health to a boss bar.
     */
    public static class CustomEntity extends MonsterEntity {
        /**
         * Client-side path: the spawn message's data is not read here, it only delegates with the
         * shared static type.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            // Drops 25 experience on death, keeps its AI enabled and shows its custom name at all
            // times.
            field_70728_aV = 25;
            func_94061_f(false);
            this.func_200203_b(new StringTextComponent("Emperor Jschlatt"));
            this.func_174805_g(true);
            // Swapping in the flying controller and navigator lets the random target below move in
            // full 3D; with the ground navigator, vertical targets could not be reached. The navigator
            // comes from func_175447_b, before the goals are registered, so every goal paths with it.
            func_110163_bv();
            field_70765_h = new FlyingMovementController(this, 10, true);
        }

        @Override
        protected PathNavigator func_175447_b(World world) {
            return new FlyingPathNavigator(this, world);
        }

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // Lower priority numbers win when goals compete for the same controls, so wandering
            // (1) outranks fleeing (2 to 6) and the look goals.
            super.func_184651_r();
            // Speed factor 0.01 with a chance argument of 20 makes it move slowly and pick a new
            // point only now and then.
            this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0.01, 20) {
                @Override
                protected Vector3d func_190864_f() {
                    // Each axis offset is (nextFloat*2-1)*16, a value in [-16, 16). For example,
                    // nextFloat 0.75 gives 0.5*16 = +8 blocks, and 0.25 gives -8. The y offset
                    // also lets it pick points above or below itself.
                    final double dir_x = func_226277_ct_() + ((func_70681_au().nextFloat() * 2 - 1) * 16);
                    final double dir_y = func_226278_cu_() + ((func_70681_au().nextFloat() * 2 - 1) * 16);
                    final double dir_z = func_226281_cx_() + ((func_70681_au().nextFloat() * 2 - 1) * 16);
                    return new Vector3d(dir_x, dir_y, dir_z);
                }
            });
            // Each flee goal starts when an entity of the listed class is within 10 blocks. 1.2 is
            // the speed factor while the threat is far and 1.6 while it is near.
            this.field_70714_bg.func_75776_a(2, new AvoidEntityGoal(this, PlayerEntity.class, (float) 10, 1.2, 1.6));
            this.field_70714_bg.func_75776_a(3, new AvoidEntityGoal(this, TechnobladeEntity.CustomEntity.class, (float) 10, 1.2, 1.6));
            this.field_70714_bg.func_75776_a(4, new AvoidEntityGoal(this, TommyinnitEntity.CustomEntity.class, (float) 10, 1.2, 1.6));
            this.field_70714_bg.func_75776_a(5, new AvoidEntityGoal(this, WilburSootEntity.CustomEntity.class, (float) 10, 1.2, 1.6));
            this.field_70714_bg.func_75776_a(6, new AvoidEntityGoal(this, PhilzaEntity.CustomEntity.class, (float) 10, 1.2, 1.6));
            // Turns its head toward players or the listed mod types within 18 blocks when nothing
            // higher is running.
            this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, (float) 18));
            this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, TechnobladeEntity.CustomEntity.class, (float) 18));
            this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, TommyinnitEntity.CustomEntity.class, (float) 18));
            this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, WilburSootEntity.CustomEntity.class, (float) 18));
            this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PhilzaEntity.CustomEntity.class, (float) 18));
            this.field_70714_bg.func_75776_a(12, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(13, new SwimGoal(this));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            // The undefined creature attribute means damage enchantments aimed at undead or
            // arthropods get no bonus against it.
            return CreatureAttribute.field_223222_a_;
        }

        @Override
        public boolean func_213397_c(double distanceToClosestPlayer) {
            // Never despawns by player distance. Together with the persistence call in the
            // constructor, it stays until killed.
            return false;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
        }

        @Override
        public boolean func_225503_b_(float distance, float damageMultiplier) {
            return false;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            Entity entity = this;
            Entity sourceentity = source.func_76346_g();
            {
                java.util.HashMap<String, Object> $_dependencies = new java.util.HashMap<>();
                $_dependencies.put("sourceentity", sourceentity);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", field_70170_p);
                JschlattBossHurtProcedure.executeProcedure($_dependencies);
            }
            if (source.func_76364_f() instanceof PotionEntity)
                return false;
            if (source == DamageSource.field_76379_h)
                return false;
            if (source == DamageSource.field_76367_g)
                return false;
            if (source == DamageSource.field_76369_e)
                return false;
            if (source == DamageSource.field_180137_b)
                return false;
            if (source.func_94541_c())
                return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        public void func_70645_a(DamageSource source) {
            super.func_70645_a(source);
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            Entity sourceentity = source.func_76346_g();
            Entity entity = this;
            {
                java.util.HashMap<String, Object> $_dependencies = new java.util.HashMap<>();
                $_dependencies.put("sourceentity", sourceentity);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", field_70170_p);
                JschlattDieProcedure.executeProcedure($_dependencies);
            }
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
                $_dependencies.put("entity", entity);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", field_70170_p);
                BossJschlattTickProcedure.executeProcedure($_dependencies);
            }
        }

        @Override
        public boolean func_184222_aU() {
            return false;
        }

        /**
         * There is one bar per entity. The tracking hooks below add and remove its viewers, and
         * its fill is refreshed each server AI step.
         */
        private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.RED,
                BossInfo.Overlay.PROGRESS);

        @Override
        public void func_184178_b(ServerPlayerEntity player) {
            super.func_184178_b(player);
            this.bossInfo.func_186760_a(player);
        }

        @Override
        public void func_184203_c(ServerPlayerEntity player) {
            super.func_184203_c(player);
            this.bossInfo.func_186761_b(player);
        }

        @Override
        public void func_70619_bc() {
            // The fill is health over max health. For example, 18 health with max 45 gives 18/45 =
            // 0.4, a bar 40% full.
            super.func_70619_bc();
            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }

        /**
         * The empty body drops fall-state updates, so fall distance and landing effects are not
         * handled, in line with the fall immunity above.
         */
        protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        }

        // gravity stays disabled whatever value is requested
        @Override
        public void func_189654_d(boolean ignored) {
            super.func_189654_d(true);
        }

        @Override
        public void func_70636_d() {
            // Gravity is switched off again on every living tick, after the parent step.
            super.func_70636_d();
            this.func_189654_d(true);
        }
    }
}
