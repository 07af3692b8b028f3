// Stand-in for the game's maths helpers.
package net.minecraft.util;

public class Mth {

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /**
     * Exact here, while the game's Mth.cos reads a sine lookup table.
     */
    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(max, Math.max(min, value));
    }
}
