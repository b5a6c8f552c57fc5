/*
 * Registers one hostile mob type and provides its entity class, which switches between fighting
 * and fleeing according to two outside procedures. The static entity type is built once, when the
 * class loads. The constructor hooks a model handler and an attribute handler onto the mod event
 * bus, and initElements hands that same type to the shared element list. Each instance equips
 * itself when constructed and installs goals whose checks also consult IfIAmEatingProcedure or
 * IfIAmNotEatingProcedure. It passes itself, in dependency maps, to PMCSpawnGenericProcedure from
 * func_213386_a and to BossHunterTickProcedure from func_70030_z.
 */
package net.bratavik.dsmp.entity;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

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
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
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
import net.bratavik.dsmp.entity.renderer.BossAntfrostRenderer;
import net.bratavik.dsmp.procedures.BossHunterTickProcedure;
import net.bratavik.dsmp.procedures.IfIAmEatingProcedure;
import net.bratavik.dsmp.procedures.IfIAmNotEatingProcedure;
import net.bratavik.dsmp.procedures.PMCSpawnGenericProcedure;

@PmcModElements.ModElement.Tag
public class BossAntfrostEntity extends PmcModElements.ModElement {
	/**
	 * Built in a static initializer, so one EntityType object exists, and the attribute handler,
	 * initElements and the packet constructor all refer to it. func_220322_a receives the
	 * two-argument (EntityType, World) constructor. setCustomClientFactory receives the (spawn
	 * packet, World) constructor. Each method reference resolves by the parameter types its target
	 * expects, so the two uses of CustomEntity::new reach different constructors.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(184).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(0.6f, 1.8f)).func_206830_a("boss_antfrost").setRegistryName("boss_antfrost");
	public BossAntfrostEntity(PmcModElements instance) {
		super(instance, 46);
		FMLJavaModLoadingContext.get().getModEventBus().register(new BossAntfrostRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the value itself; every call returns the one static
		// type, so all consumers share the same object.
		elements.entities.add(() -> entity);
	}

	/**
	 * Nothing happens at common setup; attributes are supplied through the attribute event handler
	 * instead.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {

	}

	/**
	 * Static, so it needs no outer instance: the only outside state it reads is the static entity
	 * field.
	 */
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity base map and then sets four attributes to 0.35, 20, 16 and
			// 3. Each func_233815_a_ result is assigned back to ammma, so the chain works whether
			// the builder returns itself or a new object.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.35);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 20);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 16);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			// func_233813_a_ turns the builder into the final map, which is stored under the same
			// static type that initElements supplies to the registry.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	/**
	 * The in-world mob. Both constructors lead to one setup body, and its behaviour comes from the
	 * goals and overrides below.
	 */
	public static class CustomEntity extends MonsterEntity {
		/**
		 * Used on the client through the custom client factory. The packet's contents are ignored
		 * and the static type is used instead, so client instances run the same constructor body
		 * as server ones.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * Reached directly through the factory given to func_220322_a, and indirectly through the
		 * packet constructor above.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			// The name and the six equipment stacks are set in the constructor. Every instance, on
			// either side, therefore has them before any other method runs on it.
			this.func_200203_b(new StringTextComponent("Antfrost"));
			this.func_174805_g(true);
			// One stack is created per slot: main hand, off hand, head, chest, legs and feet. Each
			// instance gets its own new ItemStack objects, so no stack is shared between mobs.
			this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_234757_kL_));
			this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
			this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_234763_ls_));
			this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_234764_lt_));
			this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(Items.field_234765_lu_));
			this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(Items.field_234766_lv_));
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// super runs first, then goals numbered 1 to 17 are added across field_70714_bg and
			// field_70715_bh, with no number reused. Avoid and panic goals also require
			// IfIAmEatingProcedure to return true. Melee and every targeting goal require
			// IfIAmNotEatingProcedure. Example: while only the eating procedure returns true,
			// goals 2 to 8 fail, and goals 1 and 10 to 15 can pass if their base checks do.
			super.func_184651_r();
			// In every wrapped goal the base check comes first in the &&. The procedure is
			// therefore only called when the base class would already allow the goal; when the
			// base check fails, the procedure is skipped.
			this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal(this, CreatureEntity.class, (float) 6, 1, 1.2) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					// ImmutableMap.of builds a one-entry map keyed "entity". Unlike the HashMaps
					// used in the spawn and tick hooks, this map cannot be modified by the
					// procedure.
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
			// Both overridden checks of the melee goal fail whenever IfIAmNotEatingProcedure
			// returns false, regardless of the base result.
			this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.2, false) {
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
			// Player targeting shares the not-eating gate with melee, so target selection and
			// attacking turn off together when the procedure result flips.
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false) {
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
			// Targeting of the Technoblade, Tommyinnit, WilburSoot and Philza classes follows the
			// same not-eating gate as player targeting. Each class gets its own goal, so each has
			// its own priority.
			this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal(this, TechnobladeEntity.CustomEntity.class, false, false) {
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
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TommyinnitEntity.CustomEntity.class, false, false) {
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
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, WilburSootEntity.CustomEntity.class, false, false) {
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
			this.field_70715_bh.func_75776_a(7, new NearestAttackableTargetGoal(this, PhilzaEntity.CustomEntity.class, false, false) {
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
			// The retaliation goal gets an empty class array. func_220794_a is then called on the
			// wrapped goal with this entity's runtime class, and whatever it returns is what gets
			// added at number 8.
			this.field_70715_bh.func_75776_a(8, (new HurtByTargetGoal(this, new Class[0]) {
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
			}).func_220794_a(this.getClass()));
			// Leap has no procedure gate, so it can run whether the entity is eating or not.
			this.field_70714_bg.func_75776_a(9, new LeapAtTargetGoal(this, 0.3f));
			// These avoid goals use a distance of 15, against 6 for the priority 1 goal. The
			// entity flees players and those four classes from further away than it flees
			// CreatureEntity.
			this.field_70714_bg.func_75776_a(10, new AvoidEntityGoal(this, PlayerEntity.class, (float) 15, 1, 1.2) {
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
			// Goals 11 to 14 differ only in the class they avoid. Avoiding another class needs its
			// own goal with an unused number.
			this.field_70714_bg.func_75776_a(11, new AvoidEntityGoal(this, TechnobladeEntity.CustomEntity.class, (float) 15, 1, 1.2) {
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
			this.field_70714_bg.func_75776_a(12, new AvoidEntityGoal(this, TommyinnitEntity.CustomEntity.class, (float) 15, 1, 1.2) {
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
			this.field_70714_bg.func_75776_a(13, new AvoidEntityGoal(this, WilburSootEntity.CustomEntity.class, (float) 15, 1, 1.2) {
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
			this.field_70714_bg.func_75776_a(14, new AvoidEntityGoal(this, PhilzaEntity.CustomEntity.class, (float) 15, 1, 1.2) {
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
			// Panic uses the eating gate too. While IfIAmEatingProcedure returns false, panic
			// stays off even if its base check would pass.
			this.field_70714_bg.func_75776_a(15, new PanicGoal(this, 1.2) {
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
			// The look and swim goals take the last two numbers and carry no gate.
			this.field_70714_bg.func_75776_a(16, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(17, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looked up by name in Forge's sound registry on every call. A ResourceLocation with
			// no namespace uses the minecraft namespace, so this names the vanilla generic hurt
			// entry; the death sound below works the same way.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Compared by reference. For this one source, false is returned without calling super,
			// so it never reaches the base damage handling. Every other source goes to super
			// unchanged, whatever the amount, including zero.
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
				@Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
			// The base setup runs first and its result is kept. The procedure then runs, and that
			// kept result is returned untouched, so the procedure cannot replace the returned
			// data.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			{
				// A fresh, mutable map holding only the entity is built for each call, so nothing
				// carries over between spawns.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				PMCSpawnGenericProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		public void func_70030_z() {
			// super runs before the coordinates are read, so the tick procedure sees the position
			// as super left it.
			super.func_70030_z();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			{
				// A new HashMap is built on every tick with the keys entity, x, y, z and world.
				// The coordinates are autoboxed to Double, so the procedure receives them as
				// Double objects.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				// The inherited field_70170_p is passed by reference, so the procedure works on
				// the same world object this entity uses.
				$_dependencies.put("world", field_70170_p);
				BossHunterTickProcedure.executeProcedure($_dependencies);
			}
		}

	}
}
