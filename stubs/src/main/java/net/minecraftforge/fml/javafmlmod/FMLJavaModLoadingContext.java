// Stand-in for Forge's Java mod loading.
package net.minecraftforge.fml.javafmlmod;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public record FMLJavaModLoadingContext(String modId, Path configDir) {

    /** Reads MODID-TYPE.toml from the config folder, if there is one. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configDir.toFile().mkdirs();
        Path path = configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml");
        // Reads the file at once, and a missing one is neither created nor filled with defaults,
        // unlike Forge, which loads configs at a later stage and writes the defaults out.
        spec.file = new TomlParser().parse(path, FileNotFoundAction.READ_NOTHING);
    }

    /** As Forge loads a mod jar (or class folder): constructs its @Mod classes, registers its subscribers. */
    public static void load(Path modFile, Path configDir) throws Exception {
        ClassLoader loader = new java.net.URLClassLoader(new java.net.URL[]{modFile.toUri().toURL()}, Mod.class.getClassLoader());
        // A jar stays open, as its classes are read from it later
        Path root = Files.isDirectory(modFile) ? modFile : FileSystems.newFileSystem(modFile).getPath("/");
        List<Config> mods = new TomlParser().parse(Files.readString(root.resolve("META-INF/mods.toml"))).get("mods");
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mods.stream().anyMatch(m -> mod.value().equals(m.get("modId")))) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(mod.value(), configDir));
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
    }
}
