// Stand-in for the game's light layers.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
