// Stand-in for Forge net.minecraftforge.fml.ModLoadingContext: the namespace of the mod being loaded.
package net.minecraftforge.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public String getActiveNamespace() {
        return activeNamespace;
    }

    /** Stand-in only: FML sets it while a mod's code runs. */
    public void setActiveNamespace(String namespace) {
        this.activeNamespace = namespace;
    }
}
