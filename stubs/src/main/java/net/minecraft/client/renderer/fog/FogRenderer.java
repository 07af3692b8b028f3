// Stand-in for the game's fog renderer.
package net.minecraft.client.renderer.fog;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class FogRenderer {

    public enum FogMode { WORLD }

    public GpuBufferSlice getBuffer(FogMode mode) {
        return new GpuBufferSlice();
    }
}
