// Stand-in for the game client, with the game loop's tick.
package net.minecraft.client;

import java.util.List;
import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public LocalPlayer player;
    public final GameRenderer gameRenderer = new GameRenderer();

    public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {}

    public record LocalPlayer(BlockPos blockPosition) {}

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return new Window(427, 240);
    }

    /** Runs a tick and a frame, in which the game draws nothing; returns what it shows. */
    public List<GuiRenderState.Fill> runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Pre());
        GuiRenderer.shown = List.of();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent.Post());
        return GuiRenderer.shown;
    }
}
