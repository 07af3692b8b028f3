// Stand-in for Forge's config spec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {

    // The config file's contents; empty until the mod registers the spec, so values read their defaults
    public Config file = Config.inMemory();

    /** The file's value, or the default where it is missing, of another type or out of range. */
    public record IntValue(ForgeConfigSpec spec, String path, int defaultValue, int min, int max) {
        public int get() {
            return spec.file.get(path) instanceof Integer value && value >= min && value <= max ? value : defaultValue;
        }
    }

    /** The file's value, or the default where it is missing or of another type. */
    public record BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue) {
        public boolean get() {
            return spec.file.get(path) instanceof Boolean value ? value : defaultValue;
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        // Forge also writes the comment into the file; this stand-in only reads the file
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, path, defaultValue, min, max);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, path, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }
}
