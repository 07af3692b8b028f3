// Stand-in for the game's GUI render state.
package net.minecraft.client.gui.render.state;

import java.util.ArrayList;

/**
 * A plain list of fills, unlike the game's layered render state.
 */
public class GuiRenderState extends ArrayList<GuiRenderState.Fill> {

    public record Fill(int x0, int y0, int x1, int y1, int argb) {
        public String toString() {
            return String.format("fill (%d,%d)-(%d,%d) ARGB %08X", x0, y0, x1, y1, argb);
        }
    }

    public void reset() {
        clear();
    }
}
