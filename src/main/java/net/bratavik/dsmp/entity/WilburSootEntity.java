/*
 * Defines a hostile mob type along with its spawn egg, its attribute values and a goal set that is
 * driven by procedure classes. The static entity field is built once when the class loads. The
 * element registration, the attribute handler and both CustomEntity constructors all share it.
 * Constructing the element registers the renderer's model handler and the attribute handler on the
 * mod event bus, and initElements then queues suppliers for the type and the egg. At runtime each
 * goal of CustomEntity defers to a procedure check. Damage, death and the func_70030_z override
 * each pass a dependency map to another procedure.
 */
package net.bratavik.dsmp.entity;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.BreakBlockGoal;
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
import net.bratavik.dsmp.entity.renderer.WilburSootRenderer;
import net.bratavik.dsmp.procedures.HurtWilburProcedure;
import net.bratavik.dsmp.procedures.IfIAmEatingProcedure;
import net.bratavik.dsmp.procedures.IfIAmNotEatingProcedure;
import net.bratavik.dsmp.procedures.IfNoEatAndGameruleProcedure;
import net.bratavik.dsmp.procedures.PMCDieGenericProcedure;
import net.bratavik.dsmp.procedures.WilburBlockFinderProcedure;
import net.bratavik.dsmp.procedures.WilburMovementProcedure;
import net.bratavik.dsmp.procedures.WilburTickProcedure;

/**
 * Mod element wrapper whose static type, attribute handler and nested mob class all reference the
 * single entity field declared below.
 */
@PmcModElements.ModElement.Tag
public class WilburSootEntity extends PmcModElements.ModElement {
	/**
	 * Built once when the class loads and reused by every registration path, so the type, the
	 * spawn egg and the attribute map refer to the same instance. The custom client factory points
	 * at the packet constructor, so a client builds the mob through CustomEntity(SpawnEntity,
	 * World). The builder id and the registry name are both wilbursoot, and the builder also sets
	 * tracking range 184 and update interval 3.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new,
			EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(184)
			.setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f)
			.func_206830_a("wilbursoot").setRegistryName("wilbursoot"));

	public WilburSootEntity(PmcModElements instance) {
		super(instance, 34);
		FMLJavaModLoadingContext.get().getModEventBus().register(new WilburSootRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// The supplier defers reading entity until the element collection calls it, and it returns
		// the same static instance every time.
		elements.entities.add(() -> entity);
		// The egg takes the static type, so it spawns the CustomEntity defined below. It is
		// registered as wilbursoot_spawn_egg in ItemGroup.field_78026_f.
		elements.items.add(() -> new SpawnEggItem(entity, -256, -39373, new Item.Properties().func_200916_a(
				ItemGroup.field_78026_f)).setRegistryName("wilbursoot_spawn_egg"));
	}

	/**
	 * This element needs no common-setup work.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
	}
	/**
	 * Registered on the mod bus by the constructor, it supplies the attribute map for entity when
	 * EntityAttributeCreationEvent is posted.
	 */
	private static class EntityAttributesRegisterHandler{
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from MobEntity's base builder. The result of each func_233815_a_ call is
			// reassigned, so the chain continues on whatever builder that call returns.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			// Four values are layered on in this order, 0.3, 20, 0 and 3, each against its own
			// Attributes field.
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 20);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			// The finished map is keyed by the static type, which is the same object that
			// initElements hands to the entity registry.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	/**
	 * The live mob. Its goals, hurt and death handling and its func_70030_z override all route
	 * through procedure classes by passing string-keyed dependency maps.
	 */
	public static class CustomEntity extends MonsterEntity {
		/**
		 * Client path reached through the custom client factory. The packet contents are not read,
		 * and the static type is used instead.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * Both constructors end here, so instances built on either side start with the same
		 * WilburSoot text component and the same flag values.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			this.func_200203_b(new StringTextComponent("WilburSoot"));
			this.func_174805_g(true);
		}

		/**
		 * Returns Forge's spawning packet instead of the parent's, which is what lets the client
		 * reach the custom client factory set on the builder.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The parent's goals are registered first, and those added below join the same two
			// selectors.
			super.func_184651_r();
			// Goals on field_70714_bg and targets on field_70715_bh are ranked on separate
			// selectors. Lower numbers win, and the numbering runs across both lists without
			// sharing slots. The avoid goal at priority 1 and the panic goal at 8 run only while
			// IfIAmEatingProcedure holds. The boss targets (3 to 5), melee and hurt-by goals use the
			// opposite check, IfIAmNotEatingProcedure. Together these split behaviour into an
			// eating mode and a fighting mode.
			this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal(this, CreatureEntity.class, (float) 6,
					1, 1.2) {
				// Both overrides combine the parent result with IfIAmEatingProcedure through &&,
				// so the procedure runs only when the parent already returns true. The goal
				// targets any CreatureEntity, with the arguments 6, 1 and 1.2.
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					// This local shadows the static EntityType field named entity, so the map
					// receives this mob and not its type.
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && IfIAmEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}

				// The second override repeats the same gate, so both checks agree about when the
				// eating mode applies.
				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && IfIAmEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// Jschlatt targeting at priority 2 uses a different gate. IfNoEatAndGameruleProcedure
			// receives only the world under the key world, not this mob.
			this.field_70715_bh.func_75776_a(2,
					new NearestAttackableTargetGoal(this, JschlattEntity.CustomEntity.class, false, false) {
						@Override
						public boolean func_75250_a() {
							double x = CustomEntity.this.func_226277_ct_();
							double y = CustomEntity.this.func_226278_cu_();
							double z = CustomEntity.this.func_226281_cx_();
							Entity entity = CustomEntity.this;
							return super.func_75250_a() && IfNoEatAndGameruleProcedure.executeProcedure(ImmutableMap.of("world",
									CustomEntity.this.field_70170_p));
						}

						@Override
						public boolean func_75253_b() {
							double x = CustomEntity.this.func_226277_ct_();
							double y = CustomEntity.this.func_226278_cu_();
							double z = CustomEntity.this.func_226281_cx_();
							Entity entity = CustomEntity.this;
							return super.func_75253_b() && IfNoEatAndGameruleProcedure.executeProcedure(ImmutableMap.of("world",
									CustomEntity.this.field_70170_p));
						}
					});
			// Priorities 3 to 5 differ only in the target class. To add another boss target, give
			// it a free slot and put the same IfIAmNotEatingProcedure gate in both overrides so it
			// stays in fighting mode.
			this.field_70715_bh.func_75776_a(3,
					new NearestAttackableTargetGoal(this, BossDreamEntity.CustomEntity.class, false, false) {
						@Override
						public boolean func_75250_a() {
							double x = CustomEntity.this.func_226277_ct_();
							double y = CustomEntity.this.func_226278_cu_();
							double z = CustomEntity.this.func_226281_cx_();
							Entity entity = CustomEntity.this;
							return super.func_75250_a() && IfIAmNotEatingProcedure
									.executeProcedure(ImmutableMap.of("entity", entity));
						}

						@Override
						public boolean func_75253_b() {
							double x = CustomEntity.this.func_226277_ct_();
							double y = CustomEntity.this.func_226278_cu_();
							double z = CustomEntity.this.func_226281_cx_();
							Entity entity = CustomEntity.this;
							return super.func_75253_b() && IfIAmNotEatingProcedure
									.executeProcedure(ImmutableMap.of("entity", entity));
						}
					});
			this.field_70715_bh.func_75776_a(4,
					new NearestAttackableTargetGoal(this, BossSapnapEntity.CustomEntity.class, false, false) {
						@Override
						public boolean func_75250_a() {
							double x = CustomEntity.this.func_226277_ct_();
							double y = CustomEntity.this.func_226278_cu_();
							double z = CustomEntity.this.func_226281_cx_();
							Entity entity = CustomEntity.this;
							return super.func_75250_a() && IfIAmNotEatingProcedure
									.executeProcedure(ImmutableMap.of("entity", entity));
						}

						@Override
						public boolean func_75253_b() {
							double x = CustomEntity.this.func_226277_ct_();
							double y = CustomEntity.this.func_226278_cu_();
							double z = CustomEntity.this.func_226281_cx_();
							Entity entity = CustomEntity.this;
							return super.func_75253_b() && IfIAmNotEatingProcedure
									.executeProcedure(ImmutableMap.of("entity", entity));
						}
					});
				// This is the last boss target slot. The melee goal at 6 and the hurt-by target at
				// 7 follow it in the shared numbering.
				this.field_70715_bh.func_75776_a(5,
						new NearestAttackableTargetGoal(this, BossAntfrostEntity.CustomEntity.class, false, false) {
					@Override
					public boolean func_75250_a() {
						double x = CustomEntity.this.func_226277_ct_();
						double y = CustomEntity.this.func_226278_cu_();
						double z = CustomEntity.this.func_226281_cx_();
						Entity entity = CustomEntity.this;
						return super.func_75250_a() && IfIAmNotEatingProcedure
								.executeProcedure(ImmutableMap.of("entity", entity));
					}

					@Override
					public boolean func_75253_b() {
						double x = CustomEntity.this.func_226277_ct_();
						double y = CustomEntity.this.func_226278_cu_();
						double z = CustomEntity.this.func_226281_cx_();
						Entity entity = CustomEntity.this;
						return super.func_75253_b() && IfIAmNotEatingProcedure
								.executeProcedure(ImmutableMap.of("entity", entity));
					}
				});
			// Melee uses speed 1.2 and false and carries the same not-eating gate as the targets,
			// so target picking and attacking switch together.
			this.field_70714_bg.func_75776_a(6, new MeleeAttackGoal(this, 1.2, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && IfIAmNotEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && IfIAmNotEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// Retaliation is also switched off while the eating check holds. HurtWilburProcedure
			// in func_70097_a still runs on every hit, whatever this goal decides.
			this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && IfIAmNotEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && IfIAmNotEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// Pairs with the priority-1 avoid goal. These two are the only goals gated by
			// IfIAmEatingProcedure.
			this.field_70714_bg.func_75776_a(8, new PanicGoal(this, 1.2) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && IfIAmEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && IfIAmEatingProcedure
							.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// Goals 9 and 11 to 13 share WilburMovementProcedure, so a single false answer from it
			// blocks leaping, wandering, looking around and swimming together.
			this.field_70714_bg.func_75776_a(9, new LeapAtTargetGoal(this, (float) 0.3) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// The only goal whose procedure receives coordinates. The mob's x, y and z are read
			// fresh on each call and passed with the entity and world to
			// WilburBlockFinderProcedure. The target block is Blocks.field_196586_al, with 1.0 and
			// 3 as the other arguments.
			this.field_70714_bg.func_75776_a(10, new BreakBlockGoal(Blocks.field_196586_al, this, 1.0, 3) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && WilburBlockFinderProcedure
							.executeProcedure(ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world",
									CustomEntity.this.field_70170_p));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && WilburBlockFinderProcedure
							.executeProcedure(ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world",
									CustomEntity.this.field_70170_p));
				}
			});
			// Random walking at 0.8 sits below block breaking, so a running goal 10 ranks ahead of
			// wandering.
			this.field_70714_bg.func_75776_a(11, new RandomWalkingGoal(this, 0.8) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// Looking around uses the same movement gate, with no extra arguments beyond this mob.
			this.field_70714_bg.func_75776_a(12, new LookRandomlyGoal(this) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
			// Swimming is the lowest-ranked goal here, and it is also subject to
			// WilburMovementProcedure.
			this.field_70714_bg.func_75776_a(13, new SwimGoal(this) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75250_a() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}

				@Override
				public boolean func_75253_b() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					return super.func_75253_b() && WilburMovementProcedure.executeProcedure(ImmutableMap.of("entity", entity));
				}
			});
		}

		/**
		 * Every instance returns the fixed value CreatureAttribute.field_223222_a_.
		 */
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * The damage source is ignored. The hurt sound is looked up by the id entity.generic.hurt
		 * on every call.
		 */
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		/**
		 * The death sound comes from the pmc namespace and is looked up by name on every call, so
		 * a sound must be registered under pmc:entity.wilbursoot.battle.death.
		 */
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("pmc:entity.wilbursoot.battle.death"));
		}

		/**
		 * HurtWilburProcedure runs before the parent, so it sees the mob's position and state
		 * before this hit is applied. It runs even when the parent then rejects the hit. The
		 * return value comes from the parent alone.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			Entity sourceentity = source.func_76346_g();
			{
				// A fresh map is built on each call with the keys entity, x, y, z and world. The
				// coordinates are stored as boxed doubles.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				HurtWilburProcedure.executeProcedure($_dependencies);
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The parent's death handling runs first, and the procedure follows it.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity sourceentity = source.func_76346_g();
			Entity entity = this;
			{
				// This map has no entity key, only position and world, so PMCDieGenericProcedure
				// works from where the mob died and is not handed the mob itself.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				PMCDieGenericProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70030_z() {
			// The parent's func_70030_z runs first. Then, on every call of this override,
			// WilburTickProcedure receives the entity, its current position and the world.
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
				$_dependencies.put("world", field_70170_p);
				WilburTickProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
