package com.example.betterdarkness;

import java.lang.reflect.Method;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * Defines the "darknessLevel" game rule using Minecraft's built-in game rule system.
 */
public class BetterDarknessGameRules {

    /**
     * Stays null until init registers the rule; until then every read returns the config default.
     */
    private static GameRules.Key<GameRules.IntegerValue> DARKNESS_LEVEL;
    // Level's game rules accessor, looked up by name since it differs between mappings
    private static Method gameRulesMethod;

    public static void init() {
        DARKNESS_LEVEL = GameRules.register(
            "darknessLevel",
            GameRules.Category.MISC,
            GameRules.IntegerValue.create(80)
        );
        // Accepts the first candidate returning GameRules; if none match, gameRulesMethod stays
        // null and reads use the config default.
        for (String name : new String[]{"gameRules", "getGameRules"}) {
            try {
                Method method = Level.class.getMethod(name);
                if (method.getReturnType() == GameRules.class) {
                    gameRulesMethod = method;
                    return;
                }
            } catch (NoSuchMethodException ignored) {}
        }
    }

    public static int getEffectiveLevel(Level level) {
        // If the game rule isn't registered yet, fall back to config
        if (DARKNESS_LEVEL == null) return BetterDarknessConfig.DEFAULT_DARKNESS_LEVEL.get();

        if (level != null && BetterDarknessConfig.USE_GAMERULE.get()) {
            try {
                GameRules rules = (GameRules) gameRulesMethod.invoke(level);
                int value = rules.getInt(DARKNESS_LEVEL);
                // Out-of-range rule values are clamped, so -5 reads as 0 and 150 as 100.
                return Math.min(100, Math.max(0, value));
            } catch (Exception ignored) {}
        }
        return BetterDarknessConfig.DEFAULT_DARKNESS_LEVEL.get();
    }
}
