package com.example.betterdarkness;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers the client config and the darknessLevel game rule.
 */
@Mod("betterdarkness")
public class BetterDarkness {

    public BetterDarkness(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, BetterDarknessConfig.SPEC);
        BetterDarknessGameRules.init();
    }
}
