/*
 * Defines the two client settings on one builder, a darkness level from 0 to 100 with default 80
 * and a switch for the game rule, and builds the spec the entry point registers.
 */
package com.example.betterdarkness;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client config: config/betterdarkness-client.toml.
 */
public class BetterDarknessConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue DEFAULT_DARKNESS_LEVEL = BUILDER
            .comment("Darkness, 0 to 100, used when useGameRule is false")
            .defineInRange("defaultDarknessLevel", 80, 0, 100);

    public static final ForgeConfigSpec.BooleanValue USE_GAMERULE = BUILDER
            .comment("Use the darknessLevel game rule")
            .define("useGameRule", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
