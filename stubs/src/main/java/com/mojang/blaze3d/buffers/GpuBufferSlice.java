// Stand-in for the game's GPU buffer slice; nothing is uploaded.
package com.mojang.blaze3d.buffers;

public class GpuBufferSlice {
}
