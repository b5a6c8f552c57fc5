/*
 * Defines a hostile mob type and registers it with a spawn egg and an attribute set. It also gives
 * the mob a goal list in which several goals only run while outside procedures return true. The
 * static type built here is shared by the element, the attribute handler, the spawn egg and both
 * entity constructors, and the static initializer creates it before any of them can run.
 * Constructing the element hooks a renderer handler and an attribute handler onto the mod event
 * bus; initElements then hands deferred suppliers for the type and the egg to the shared element
 * lists. The entity passes its hurt, death, spawn setup and repeated update calls to procedures,
 * giving each one a map of named values.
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
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ReturnToVillageGoal;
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
import net.bratavik.dsmp.entity.renderer.GeorgeNotFoundRenderer;
import net.bratavik.dsmp.procedures.GeorgeConditionsProcedure;
import net.bratavik.dsmp.procedures.GogyProcedure;
import net.bratavik.dsmp.procedures.HurtGeorgeProcedure;
import net.bratavik.dsmp.procedures.IfIAmEatingProcedure;
import net.bratavik.dsmp.procedures.IfIHaveAxeProcedure;
import net.bratavik.dsmp.procedures.PMCDieGenericProcedure;
import net.bratavik.dsmp.procedures.PMCSpawnGenericProcedure;

@PmcModElements.ModElement.Tag
public class GeorgeNotFoundEntity extends PmcModElements.ModElement {
	/**
	 * Built once in the static initializer and shared everywhere below. The client factory points
	 * at the packet constructor, which ignores the packet and reuses this same object, so the
	 * client and server sides build instances of one type. The builder id and the registry name
	 * are given the same string.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(184).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("georgenotfound").setRegistryName("georgenotfound");
	/**
	 * Both handlers must already be on the mod bus when it posts the events they subscribe to, or
	 * those events pass them by. Registering them here in the constructor gets them there first.
	 */
	public GeorgeNotFoundEntity(PmcModElements instance) {
		super(instance, 17);
		FMLJavaModLoadingContext.get().getModEventBus().register(new GeorgeNotFoundRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Both entries are suppliers, so the entity and the egg are only fetched or built when the
		// lists are read. The egg captures the static type, which already has its registry name by
		// then.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -16737793, -39373, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("georgenotfound_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	/**
	 * Its subscriber method is an instance method, so it fires only because the element
	 * constructor registers an instance of this class on the mod bus.
	 */
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the shared mob base map and overrides four attribute values. Each call
			// returns the builder that the next line continues from.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 20);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			// Pairs the built map with the static type. Instances of the type take their attribute
			// values from this map.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * This is the client factory target. The packet is never read; the static type is passed
		 * on instead, so the client builds the same type that was registered.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * Every instance gets the same fixed custom name and flags here, whichever path created
		 * it.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_200203_b(new StringTextComponent("GeorgeNotFound"));
			func_174805_g(true);
		}

		/**
		 * Sends the Forge spawn packet. The client turns it back into an instance through the
		 * client factory set on the builder.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The super call keeps any goals the parent registers. Target-choosing goals then go
			// into field_70715_bh and all the others into field_70714_bg, each with a priority
			// number as the first argument.
			super.func_184651_r();
			// Moves away from any CreatureEntity within 6 blocks. Both the start check and the
			// continue check also require IfIAmEatingProcedure to return true, so the avoidance
			// ends as soon as that procedure answers false.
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
			// Dream instances are targeted only while IfIHaveAxeProcedure holds. A false answer in
			// the middle of a chase fails the continue check, and the target goal stops.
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
			// This one and the three goals after it share GeorgeConditionsProcedure, so changing
			// that procedure changes targeting, melee, retaliation and panic together.
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, QuackityEntity.CustomEntity.class, false, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					// Unlike the procedure checks above, this one also gets the position and the
					// world, read fresh on each check.
					return super.func_75250_a() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}
			});
			this.field_70714_bg.func_75776_a(4, new MeleeAttackGoal(this, 1.2, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}
			});
			// Retaliation is gated as well. While the conditions are false, this goal does not
			// turn on whoever hurt the mob.
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}
			});
			// Panic starts only while GeorgeConditionsProcedure holds, the same condition that
			// lets the melee goal at priority 4 run.
			this.field_70714_bg.func_75776_a(6, new PanicGoal(this, 1.2) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && GeorgeConditionsProcedure.executeProcedure(
							ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", CustomEntity.this.field_70170_p));
				}
			});
			// None of the remaining goals has a procedure gate, so they run purely on the
			// library's own checks.
			this.field_70714_bg.func_75776_a(7, new LeapAtTargetGoal(this, (float) 0.3));
			this.field_70714_bg.func_75776_a(8, new ReturnToVillageGoal(this, 0.6, false));
			this.field_70714_bg.func_75776_a(9, new OpenDoorGoal(this, false));
			this.field_70714_bg.func_75776_a(10, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(11, new OpenDoorGoal(this, true));
			this.field_70714_bg.func_75776_a(12, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(13, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Every damage source gives the same generic hurt sound, looked up by name in the
			// sound registry on each call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			// The death sound is a registry entry in the mod's own namespace, also looked up on
			// each call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("pmc:entity.georgenotfound.battle.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The procedure runs on every call, before super and whatever super then decides. So
			// it also fires for damage that the parent goes on to reject. The value returned is
			// always the parent's own.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			Entity sourceentity = source.func_76346_g();
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			HurtGeorgeProcedure.executeProcedure($_dependencies);
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// Super runs first. The procedure then gets only the position and the world, not the
			// entity, so its map gives it no way to reach the dying mob.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity sourceentity = source.func_76346_g();
			Entity entity = this;
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			PMCDieGenericProcedure.executeProcedure($_dependencies);
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingdata,
				@Nullable CompoundNBT tag) {
			// The parent's setup runs first and its result is returned unchanged. The procedure
			// receives only the entity.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			PMCSpawnGenericProcedure.executeProcedure($_dependencies);
			return retval;
		}

		@Override
		public void func_70030_z() {
			// After the inherited work, GogyProcedure runs on each call with a freshly read
			// position and world. Whatever it does is therefore repeated as often as this method
			// is called.
			super.func_70030_z();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			GogyProcedure.executeProcedure($_dependencies);
		}
	}
}
