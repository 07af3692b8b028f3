// Stand-in for the game's GUI drawing helper.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.state.GuiRenderState;

public record GuiGraphics(Minecraft minecraft, GuiRenderState state) {

    /**
     * Stores the rectangle as given, with no pose transform or scissor, unlike the game's
     * GuiGraphics.
     */
    public void fill(int x0, int y0, int x1, int y1, int argb) {
        state.add(new GuiRenderState.Fill(x0, y0, x1, y1, argb));
    }
}
