// Stand-in only (FML and a dedicated server have no such class): the one entry that loads the mod the way FML does and starts
// a server the way a dedicated server does. The example and the tests both call start().
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.registry.MutableRegistry;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;

public class StandInHost {
    /**
     * Takes the first lowercase modId in mods.toml by pattern, so only one mod loads; FML parses
     * the TOML and loads every mods entry in it.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"");
    private static boolean loaded;

    /**
     * Loads the mod on the first call, as FML does once per game; each call then starts a new server with one overworld: its
     * biomes load (BiomeLoadingEvent) and the commands are registered (RegisterCommandsEvent).
     */
    public static synchronized MinecraftServer start() {
        if (!loaded) {
            loadMod();
            loaded = true;
        }
        MinecraftServer server = new MinecraftServer();
        MutableRegistry<Biome> biomes = server.func_244267_aX().func_243612_b(Registry.field_239720_u_);
        for (Biome biome : biomes.values()) {
            MobSpawnInfoBuilder spawns = new MobSpawnInfoBuilder(biome.func_242433_b());
            MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(biomes.func_177774_c(biome), biome.func_201856_r(), spawns));
            biome.setMobSpawnInfo(spawns.func_242577_b());
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().func_197054_a()));
        return server;
    }

    private static void loadMod() {
        try {
            URL toml = StandInHost.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null)
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            String modId;
            try (InputStream in = toml.openStream()) {
                Matcher matcher = MOD_ID.matcher(new String(readAll(in), StandardCharsets.UTF_8));
                if (!matcher.find())
                    throw new IllegalStateException("mods.toml names no modId");
                modId = matcher.group(1);
            }
            // Walks the classpath folder two levels above mods.toml; FML scans the mod file
            // itself.
            ModFileScanData scan = scan(Paths.get(toml.toURI()).getParent().getParent());
            ModList.get().addModFile(modId, new ModFileInfo(new ModFile(scan)));

            FMLJavaModLoadingContext.begin();
            ModLoadingContext.get().setActiveNamespace(modId);
            for (ModFileScanData.AnnotationData data : scan.getAnnotations())
                if (data.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(data.getAnnotationData().get("value")))
                    Class.forName(data.getClassType().getClassName()).getConstructor().newInstance();
            // Every EventBusSubscriber class is registered whatever its modid or dist; FML
            // registers only those that match the mod and the running side.
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                if (data.getAnnotationType().equals(Type.getType(Mod.EventBusSubscriber.class))) {
                    Object bus = data.getAnnotationData().get("bus");
                    Mod.EventBusSubscriber.Bus target = bus == null ? Mod.EventBusSubscriber.Bus.FORGE : Mod.EventBusSubscriber.Bus.valueOf((String) bus);
                    target.bus().get().register(Class.forName(data.getClassType().getClassName()));
                }
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            // Only these five registries get a Register event; Forge fires one for every registry,
            // with blocks first and items second.
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.POTIONS));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
            ForgeHooks.modifyAttributes();
            modBus.post(new FMLCommonSetupEvent());
            // Posted here on the server as well; Forge posts ModelRegistryEvent only on the
            // client.
            modBus.post(new ModelRegistryEvent());
            ModLoadingContext.get().setActiveNamespace("minecraft");
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load the mod", e);
        }
    }

    /** The class annotations of every class under the mod's folder, read with ASM as FML's scan does. */
    private static ModFileScanData scan(Path root) throws IOException {
        ModFileScanData data = new ModFileScanData();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path path : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(path));
            Type clazz = Type.getObjectType(reader.getClassName());
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    Map<String, Object> values = new HashMap<>();
                    data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), clazz, values));
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            values.put(name, value);
                        }

                        @Override
                        public void visitEnum(String name, String descriptor, String value) {
                            values.put(name, value);
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
