/*
 * Checks what loading the mod puts into the registries: entity types in sortid order, the fake
 * shield and three spawn eggs, the life-drain effect, the sounds, the attributes of each type, and
 * a render factory for each. The helpers type, pmcNames and egg read those registries back for
 * comparison. The last test posts Register events to fresh, empty registries on the mod bus and
 * checks that each one is filled only by its own handler.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.bratavik.dsmp.entity.*;
import net.bratavik.dsmp.item.FakeShieldItem;
import net.bratavik.dsmp.potion.LifeDrainPotionEffect;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/** How the host loads the mod and what the loading registers. */
class LoadingTest extends Base {
    /** The mod's entity types in sortid order, the order their elements are built in. */
    static final List<String> TYPES = Arrays.asList("dream", "bad_boy_halo", "ranboo", "sapnap", "ghostbur", "jschlatt", "fundy", "philza",
            "quackity", "boss_dream", "boss_sapnap", "technoblade", "tommyinnit", "georgenotfound", "antfrost", "wilbursoot", "boss_jschlatt",
            "boss_quackity", "boss_antfrost");

    static EntityType<?> type(String path) {
        // Looks the type up by its path in the pmc namespace.
        return ForgeRegistries.ENTITIES.getValue(new ResourceLocation("pmc", path));
    }

    static List<String> pmcNames(IForgeRegistry<?> registry) {
        // Keeps only pmc entries and returns their paths in the registry's iteration order, so the
        // order is compared as well as the contents.
        return registry.getValues().stream().map(entry -> ((IForgeRegistryEntry<?>) entry).getRegistryName())
                .filter(name -> name.func_110624_b().equals("pmc")).map(ResourceLocation::func_110623_a).collect(Collectors.toList());
    }

    static EntityType<?> egg(Item item) {
        // Called with null; the tests compare the result with the type registered for that egg.
        return ((SpawnEggItem) item).func_208076_b(null);
    }

    @Test
    void loadingRegistersEveryElementInSortidOrder() {
        // Types and items reach the registries in the order the elements were built: by sortid, whatever the scan's order.
        assertEquals(TYPES, pmcNames(ForgeRegistries.ENTITIES));
        // Exactly four pmc items, in this order.
        assertEquals(Arrays.asList("fake_shield", "georgenotfound_spawn_egg", "antfrost_spawn_egg", "wilbursoot_spawn_egg"), pmcNames(ForgeRegistries.ITEMS));
        for (String mob : new String[]{"antfrost", "georgenotfound", "wilbursoot"})
            assertSame(type(mob), egg(ForgeRegistries.ITEMS.getValue(new ResourceLocation("pmc", mob + "_spawn_egg"))));
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("pmc:fake_shield")) instanceof ShieldItem);
        Effect lifeDrain = ForgeRegistries.POTIONS.getValue(new ResourceLocation("pmc:life_drain"));
        assertSame(LifeDrainPotionEffect.potion, lifeDrain);
        assertEquals(EffectType.HARMFUL, lifeDrain.func_220303_e());
        List<String> sounds = new ArrayList<>();
        for (String mob : new String[]{"antfrost", "badboyhalo", "georgenotfound", "jschlatt", "ranboo", "wilbursoot"})
            sounds.add("entity." + mob + ".battle.hurt");
        for (String death : new String[]{"georgenotfound", "jschlatt", "wilbursoot"})
            sounds.add("entity." + death + ".battle.death");
        sounds.addAll(Arrays.asList("entity.badboyhalo.special.bald", "entity.badboyhalo.special.thanks"));
        // Compared as sets, so order is ignored: 6 hurt sounds, 3 death sounds and 2 special
        // sounds, 11 in all.
        assertEquals(new HashSet<>(sounds), new HashSet<>(pmcNames(ForgeRegistries.SOUND_EVENTS)));
        // Every type can be made (it has its attributes) and, on the client, drawn.
        for (String path : TYPES) {
            assertTrue(type(path).func_200721_a(world) instanceof LivingEntity, path);
            assertNotNull(RenderingRegistry.getRenderFactory(type(path)), path);
        }
    }

    @Test
    void attributesGiveEachTypeItsStats() {
        Attribute health = Attributes.field_233818_a_, speed = Attributes.field_233821_d_, armor = Attributes.field_233826_i_;
        // {type, max health, speed, armour}; all have attack damage 3 and follow range 16.
        Object[][] stats = {{"boss_jschlatt", 45, 0.3, 0}, {"boss_quackity", 10, 0.45, 16}, {"boss_antfrost", 20, 0.35, 16}};
        for (String path : TYPES) {
            AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_((EntityType) type(path));
            // For example, "boss_quackity" finds its row with 10 health, 0.45 speed and 16 armour,
            // while "dream" gets {dream, 20, 0.3, 0}.
            Object[] expected = Arrays.stream(stats).filter(row -> row[0].equals(path)).findFirst().orElse(new Object[]{path, 20, 0.3, 0});
            // The map returns doubles, so the Integer entries are widened before comparing.
            assertEquals(((Integer) expected[1]).doubleValue(), map.func_233804_a_(health), path);
            // Speed is a fraction, so it is compared within 1e-9.
            assertEquals((double) expected[2], map.func_233804_a_(speed), 1e-9, path);
            assertEquals(((Integer) expected[3]).doubleValue(), map.func_233804_a_(armor), path);
            assertEquals(3, map.func_233804_a_(Attributes.field_233823_f_), path);
            assertEquals(16, map.func_233804_a_(Attributes.field_233819_b_), path);
        }
        assertEquals(0.3, GlobalEntityTypeAttributes.func_233835_a_(BossJschlattEntity.entity).func_233804_a_(Attributes.field_233822_e_), 1e-9);
        assertEquals(2, GlobalEntityTypeAttributes.func_233835_a_(BossQuackityEntity.entity).func_233804_a_(Attributes.field_233824_g_));
        // A freshly spawned boss starts at its full 45 health.
        assertEquals(45, ((LivingEntity) spawn(BossJschlattEntity.entity, 0, 64, 0)).func_110143_aJ()); // a new one starts full
    }

    @Test
    void registerEventReachesOnlyItsOwnRegistrysHandler() {
        // Fresh registries, empty before the events below, so whatever they hold afterwards came
        // from the handlers.
        ForgeRegistry<Item> items = new ForgeRegistry<>(Item.class);
        ForgeRegistry<Effect> effects = new ForgeRegistry<>(Effect.class);
        ForgeRegistry<Block> blocks = new ForgeRegistry<>(Block.class);
        // A raw constructor is needed because EntityType.class cannot carry the <?> type argument.
        @SuppressWarnings({"unchecked", "rawtypes"})
        ForgeRegistry<EntityType<?>> entities = new ForgeRegistry(EntityType.class);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // One Register event per registry is posted on the mod's own bus.
        for (ForgeRegistry<?> registry : Arrays.asList(items, effects, blocks, entities))
            bus.post(new RegistryEvent.Register<>(registry));
        // The item handler alone filled the items: the fake shield and three new eggs for their types.
        assertEquals(4, items.getValues().size());
        assertTrue(items.getValues().contains(FakeShieldItem.block));
        // The three eggs are made for GeorgeNotFound, Antfrost and WilburSoot, in that order.
        assertEquals(Arrays.asList(GeorgeNotFoundEntity.entity, AntfrostEntity.entity, WilburSootEntity.entity),
                items.getValues().stream().filter(item -> item instanceof SpawnEggItem).map(LoadingTest::egg).collect(Collectors.toList()));
        assertEquals(Collections.singletonList(LifeDrainPotionEffect.potion), new ArrayList<>(effects.getValues()));
        assertTrue(blocks.getValues().isEmpty());
        // All 19 types land in the fresh entity registry.
        assertEquals(TYPES.size(), entities.getValues().size());
        for (EntityType<?> type : entities.getValues())
            assertSame(type(type.getRegistryName().func_110623_a()), type);
    }
}
