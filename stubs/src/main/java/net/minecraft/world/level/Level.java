// Stand-in for the game's world.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;

public class Level {

    public record DimensionType(boolean hasSkyLight) {}

    private final Map<String, Integer> light = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final DimensionType dimensionType;
    public long dayTime;
    public float rainLevel;
    public float thunderLevel;

    public Level(DimensionType dimensionType) {
        this.dimensionType = dimensionType;
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return light.getOrDefault(layer + " " + pos, 0);
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int value) {
        light.put(layer + " " + pos, value);
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public long getDayTime() {
        return dayTime;
    }

    /**
     * Both weather getters ignore the partial tick, unlike the game's Level, which blends the
     * previous and current levels by it.
     */
    public float getRainLevel(float partialTick) {
        return rainLevel;
    }

    public float getThunderLevel(float partialTick) {
        return thunderLevel;
    }

    public GameRules getGameRules() {
        return gameRules;
    }
}
