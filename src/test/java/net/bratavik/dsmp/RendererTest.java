/*
 * Checks the client renderer registered for each of the mod's entity types. The renderer helper
 * builds one from the type's RenderingRegistry factory with a new EntityRendererManager. One test
 * pairs LoadingTest.TYPES with TEXTURES by index and checks both the texture location and that the
 * file exists; the other checks renderer class, model and layers for every type.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.ChickenModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/** The client's renderers for the mod's entity types. */
class RendererTest extends Base {
    /** Each type (as LoadingTest.TYPES) and the texture its renderer draws. */
    static final String[] TEXTURES = {"nightmare", "baldman", "ranboooooo", "sapnap", "ghostbur", "jschlatt", "fundyoffline", "phil",
            "quackichicken", "nightmare", "mapsnap", "technoblade", "tommyinnit", "georgewasfound", "ant", "wilbur", "jschlatt", "quackichicken", "ant"};

    static EntityRenderer<?> renderer(EntityType<?> type) {
        return RenderingRegistry.getRenderFactory(type).createRenderFor(new EntityRendererManager());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachRendererDrawsItsTexture() {
        // The loop runs over TEXTURES.length, so TEXTURES must follow the order of
        // LoadingTest.TYPES. A type added there but not here goes unchecked by this loop.
        for (int i = 0; i < TEXTURES.length; i++) {
            EntityType<?> type = LoadingTest.type(LoadingTest.TYPES.get(i));
            Entity entity = spawn(type, 0, 64, 0);
            // The raw cast lets the wildcard renderer accept this entity.
            ResourceLocation texture = ((EntityRenderer) renderer(type)).func_110775_a(entity);
            assertEquals(new ResourceLocation("pmc", "textures/" + TEXTURES[i] + ".png"), texture, type.getRegistryName().toString());
            // The texture must also exist as a resource; for ghostbur,
            // assets/pmc/textures/ghostbur.png must be on the classpath.
            assertNotNull(getClass().getClassLoader().getResource("assets/pmc/" + texture.func_110623_a()), texture.toString());
        }
    }

    @Test
    void bipedRenderersCarryAnArmourLayerAndTheQuackitiesAChickenModel() {
        for (String path : LoadingTest.TYPES) {
            LivingRenderer<?, ?> renderer = (LivingRenderer<?, ?>) renderer(LoadingTest.type(path));
            // Types whose path ends in quackity use a chicken model with no layers. Every other
            // type is a biped renderer with exactly one layer, an armour layer.
            boolean chicken = path.endsWith("quackity");
            assertEquals(!chicken, renderer instanceof BipedRenderer, path);
            assertTrue(chicken ? renderer.func_217764_d() instanceof ChickenModel : renderer.func_217764_d() instanceof BipedModel, path);
            assertEquals(chicken ? 0 : 1, renderer.getLayers().size(), path);
            // chicken || short-circuits, so get(0) is never called on the chicken's empty layer
            // list.
            assertTrue(chicken || renderer.getLayers().get(0) instanceof BipedArmorLayer, path);
        }
    }
}
