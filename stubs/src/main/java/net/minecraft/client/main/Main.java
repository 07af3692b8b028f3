// Stand-in for the game client's start: loads a mod, then runs a world of key=value arguments.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {

    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load(Path.of(args[0]), Path.of("config"));
        int ticks = enter(Arrays.copyOfRange(args, 1, args.length));
        for (int tick = 1; tick <= ticks; tick++) {
            System.out.println("tick " + tick + ": " + Minecraft.getInstance().runTick());
        }
    }

    /** Puts the player in the world the arguments describe; returns the ticks to run. */
    public static int enter(String... args) {
        Map<String, String> world = new HashMap<>(Map.of("skylight", "true", "sky", "15", "block", "0",
                "time", "6000", "rain", "0", "thunder", "0", "ticks", "20"));
        for (String arg : args) world.put(arg.split("=")[0], arg.split("=")[1]);

        Level level = new Level(new Level.DimensionType(Boolean.parseBoolean(world.remove("skylight"))));
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBrightness(LightLayer.SKY, pos, Integer.parseInt(world.remove("sky")));
        level.setBrightness(LightLayer.BLOCK, pos, Integer.parseInt(world.remove("block")));
        level.dayTime = Long.parseLong(world.remove("time"));
        level.rainLevel = Float.parseFloat(world.remove("rain"));
        level.thunderLevel = Float.parseFloat(world.remove("thunder"));
        int ticks = Integer.parseInt(world.remove("ticks"));
        // What is left names game rules, set as /gamerule does
        world.forEach(level.getGameRules()::set);

        Minecraft.getInstance().level = level;
        Minecraft.getInstance().player = new Minecraft.LocalPlayer(pos);
        return ticks;
    }
}
