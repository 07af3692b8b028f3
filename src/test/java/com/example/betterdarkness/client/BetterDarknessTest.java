/*
 * Drives the mod through the stub client: each test loads it from target/classes with a fresh
 * config file, enters a world built from key=value arguments, runs a tick and frame, and checks
 * the fills shown or the alpha the overlay heads for.
 */
package com.example.betterdarkness.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.state.GuiRenderState.Fill;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod loaded as the game loads it, in worlds made by the client's start (noon, sky light 15). */
class BetterDarknessTest {

    private final Minecraft mc = Minecraft.getInstance();

    @BeforeEach
    void load() throws Exception {
        load("");
        // A tick with no world drops the overlay to nothing, so each test starts from alpha 0.
        mc.level = null;
        mc.runTick();
    }

    private void load(String config) throws Exception {
        Path dir = Files.createTempDirectory("config");
        Files.writeString(dir.resolve("betterdarkness-client.toml"), config);
        FMLJavaModLoadingContext.load(Path.of("target/classes"), dir);
    }

    private List<Fill> frame(String... world) {
        Main.enter(world);
        return mc.runTick();
    }

    private float target(String... world) {
        frame(world);
        return BetterDarknessClientEvents.targetAlpha;
    }

    @Test
    void gameRuleSetsTheDarknessClampedTo0To100() {
        // -5 clamps to 0, so even at night 30 frames draw nothing; 150 clamps to 100, giving 1.
        for (int i = 0; i < 30; i++) assertEquals(List.of(), frame("time=18000", "darknessLevel=-5"));
        assertEquals(0.4f, target("time=18000", "darknessLevel=40"), 1e-4);
        assertEquals(1f, target("time=18000", "darknessLevel=150"), 1e-4);
    }

    @Test
    void configLevelIsUsedWhenTheRuleIsOffAndDefaultsWhenOutOfRange() throws Exception {
        // The config's 30 wins over the rule's 100 when the rule is off; 150 is outside 0 to 100,
        // so the default 80 applies.
        load("useGameRule = false\ndefaultDarknessLevel = 30");
        assertEquals(0.3f, target("time=18000", "darknessLevel=100"), 1e-4);
        load("useGameRule = false\ndefaultDarknessLevel = 150");
        assertEquals(0.8f, target("time=18000"), 1e-4);
    }

    @Test
    void skyLightIsScaledByTimeAndWeatherWhereThereIsSkyAndLight13GivesNone() {
        assertEquals(0f, target("sky=0", "block=13"));
        assertEquals(0.0471f, target("sky=0", "block=12"), 1e-4);
        assertEquals(0f, target());
        assertEquals(0.8f, target("time=18000"), 1e-4);
        assertEquals(0f, target("time=18000", "skylight=false"));
        assertEquals(0.2353f, target("rain=1"), 1e-4);
        assertEquals(0.6024f, target("rain=1", "thunder=1"), 1e-4);
    }

    @Test
    void overlayCloses8PercentOfTheGapFromAbove0005AndVanishesAtOnceWithTheWorld() {
        // Each frame closes 8% of the gap to 0.05: 0.004 stays hidden, and 0.00768 truncates to 1
        // of 255; without a world it drops at once, so the default 0.8 restarts at 0.064 (16),
        // then 0.1229 (31).
        assertEquals(List.of(), frame("time=18000", "darknessLevel=5"));
        assertEquals(List.of(new Fill(0, 0, 427, 240, 1 << 24)), frame("time=18000", "darknessLevel=5"));
        mc.level = null;
        assertEquals(List.of(), mc.runTick());
        assertEquals(List.of(new Fill(0, 0, 427, 240, 16 << 24)), frame("time=18000"));
        assertEquals(List.of(new Fill(0, 0, 427, 240, 31 << 24)), frame("time=18000"));
    }
}
