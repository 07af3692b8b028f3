// Stand-in for the game's rules, integer ones only.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {

    private static final Map<String, Integer> DEFAULTS = new HashMap<>();
    private final Map<String, Integer> values = new HashMap<>(DEFAULTS);

    public enum Category { MISC }

    public record Key<T>(String name) {}

    public record Type<T>(int defaultValue) {}

    public static class IntegerValue {
        public static Type<IntegerValue> create(int defaultValue) {
            return new Type<>(defaultValue);
        }
    }

    public static Key<IntegerValue> register(String name, Category category, Type<IntegerValue> type) {
        DEFAULTS.put(name, type.defaultValue());
        return new Key<>(name);
    }

    public int getInt(Key<IntegerValue> key) {
        return values.get(key.name());
    }

    /** As /gamerule NAME VALUE does. */
    public void set(String name, String value) {
        // Takes any name, and a non-integer throws, where /gamerule rejects unknown rules and bad
        // values.
        values.put(name, Integer.parseInt(value));
    }
}
