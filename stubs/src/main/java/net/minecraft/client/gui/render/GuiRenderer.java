// Stand-in for the game's GUI renderer: keeps frames as data instead of drawing them.
package net.minecraft.client.gui.render;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import java.util.List;
import net.minecraft.client.gui.render.state.GuiRenderState;

public record GuiRenderer(GuiRenderState state) {

    // What the last flush showed; the one client has one GUI renderer
    public static List<GuiRenderState.Fill> shown = List.of();

    public void render(GpuBufferSlice fogBuffer) {
        shown = List.copyOf(state);
    }
}
