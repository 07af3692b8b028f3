// Stand-in for the game renderer: the fields the mod reads by reflection.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.fog.FogRenderer;

public class GameRenderer {

    private final GuiRenderState guiRenderState = new GuiRenderState();
    private final GuiRenderer guiRenderer = new GuiRenderer(guiRenderState);
    private final FogRenderer fogRenderer = new FogRenderer();
}
