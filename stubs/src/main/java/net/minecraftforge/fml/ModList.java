// Stand-in for Forge net.minecraftforge.fml.ModList: the loaded mods by id.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileInfo> files = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public ModFileInfo getModFileById(String modid) {
        return files.get(modid);
    }

    /** Stand-in only: what mod discovery does for each mods.toml it finds. */
    public void addModFile(String modid, ModFileInfo info) {
        files.put(modid, info);
    }
}
