package com.example.betterdarkness.client;

import com.example.betterdarkness.BetterDarknessGameRules;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Core darkness logic. Runs on every client tick and computes the target overlay alpha
 * based on the player's effective light level and the darkness level.
 *
 * The alpha is smoothly lerped each tick so fog fades in/out gradually rather than
 * popping in and out.
 */
@Mod.EventBusSubscriber(modid = "betterdarkness", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BetterDarknessClientEvents {

    /**
     * Current smoothed overlay alpha (0.0 = invisible, 1.0 = fully opaque).
     * Read by BetterDarknessClientSetup to render the actual overlay.
     */
    static float smoothAlpha = 0f;
    static float targetAlpha = 0f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Pre event) {
        // Without a world or player both alphas reset at once, so the overlay vanishes immediately
        // and does not fade from a stale value in the next world.
        if (Minecraft.getInstance().level == null || Minecraft.getInstance().player == null) {
            targetAlpha = 0f;
            smoothAlpha = 0f;
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        int darknessLevel = BetterDarknessGameRules.getEffectiveLevel(mc.level);

        if (darknessLevel <= 0) {
            targetAlpha = 0f;
        } else {
            BlockPos playerPos = mc.player.blockPosition();
            // Use the raw BLOCK and SKY layer brightness at the player's position.
            int skyBrightness = mc.level.getBrightness(
                    LightLayer.SKY, playerPos);
            int blockBrightness = mc.level.getBrightness(
                    LightLayer.BLOCK, playerPos);

            // Scale sky light by time of day, rain and thunder
            double effectiveSky = skyBrightness;
            if (skyBrightness > 0) {
                try {
                    if (mc.level.dimensionType().hasSkyLight()) {
                        float ambient = getSkyBrightnessFactor(mc.level.getDayTime());
                        float rain = mc.level.getRainLevel(1.0f);
                        float thunder = mc.level.getThunderLevel(1.0f);
                        // Full rain and full thunder together leave 0.6 × 0.35 = 0.21 of the sky
                        // light.
                        ambient *= (1.0f - rain * 0.4f);
                        ambient *= (1.0f - thunder * 0.65f);
                        effectiveSky = skyBrightness * ambient;
                    }
                } catch (Exception ignored) {}
            }

            // Fraction of full brightness from the brighter of sky and block light
            double lightFraction = Math.max(effectiveSky, blockBrightness) / 15.0;

            targetAlpha = computeTargetAlpha(lightFraction, darknessLevel);
        }

        // Closes 8% of the remaining gap each tick: from 0 toward 1 it reads 0.08, then about
        // 0.154.
        smoothAlpha = Mth.lerp(0.08f, smoothAlpha, targetAlpha);
    }

    /**
     * Sky brightness factor for the time of day: 1 at noon, 0 at midnight.
     */
    private static float getSkyBrightnessFactor(long dayTime) {
        float angle = (dayTime % 24000L) / 24000f; // fraction through the day
        // Peaks at dayTime 6000 (cosine 1, squared 1) and is 0 at 18000; at 0 the cosine term
        // gives 0.5, squared to 0.25.
        float brightness = Mth.cos((angle - 0.25f) * ((float) Math.PI * 2f)) * 0.5f + 0.5f;
        brightness *= brightness;
        return Mth.clamp(brightness, 0.0f, 1.0f);
    }

    private static float computeTargetAlpha(double lightFraction, int darknessLevel) {
        final double BRIGHT_THRESHOLD = 0.85;
        // The threshold 0.85 is 12.75 of 15, so light 13 or above shows no overlay.
        if (lightFraction >= BRIGHT_THRESHOLD) return 0f;
        // Linear ramp: 0 at threshold, 1 at (pure) darkness
        double darkEffect = 1.0 - (lightFraction / BRIGHT_THRESHOLD);
        double strength = darknessLevel / 100.0;
        // With lightFraction 0.425 and darkness 80: (1 − 0.5) × 0.8 = 0.4.
        return (float)(darkEffect * strength);
    }
}
