package com.example.betterdarkness.client;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders the dark fog using the GUI render state system.
 *
 * The pipeline is:
 *   1. Clear + populate GuiRenderState with this frame's flat colour rectangle
 *   2. GuiRenderer.render(fogBuffer) — flush the elements to the GPU
 *
 * The renderer fields of GameRenderer are private, so they are read via reflection.
 * FogRenderer.getBuffer takes an enum declared inside FogRenderer, so the first
 * constant is read from the enum constants array rather than referencing the type directly.
 *
 * If the reflection calls fail, rendering is simply skipped rather than crashing.
 */
@Mod.EventBusSubscriber(modid = "betterdarkness", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BetterDarknessClientSetup {

    // Lazily resolved reflection handles
    private static Field guiRenderStateField;
    private static Field guiRendererField;
    private static Field fogRendererField;

    // Set after an error to avoid retrying on every frame
    private static boolean reflectionFailed = false;

    @SubscribeEvent
    public static void onRenderTickPost(TickEvent.RenderTickEvent.Post event) {
        float alpha = BetterDarknessClientEvents.smoothAlpha;
        // Alpha up to 0.005 maps to a byte of at most 1, so near-invisible frames skip all
        // reflection and drawing.
        if (alpha <= 0.005f) return;
        // Any exception in the block below sets this for the rest of the session, and the overlay
        // then stays off.
        if (reflectionFailed) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        try {
            // Resolve reflection fields on first use
            if (guiRenderStateField == null) {
                // All three fields are resolved together; if one lookup throws, reflectionFailed
                // stops the half-filled set from being used.
                guiRenderStateField = GameRenderer.class.getDeclaredField("guiRenderState");
                guiRenderStateField.setAccessible(true);
                guiRendererField = GameRenderer.class.getDeclaredField("guiRenderer");
                guiRendererField.setAccessible(true);
                fogRendererField = GameRenderer.class.getDeclaredField("fogRenderer");
                fogRendererField.setAccessible(true);
            }

            GuiRenderState state    = (GuiRenderState) guiRenderStateField.get(mc.gameRenderer);
            GuiRenderer renderer    = (GuiRenderer)    guiRendererField.get(mc.gameRenderer);
            FogRenderer fogRenderer = (FogRenderer)     fogRendererField.get(mc.gameRenderer);

            // Get the fog mode enum at runtime and use its first constant
            Class<?> fogModeClass = null;
            for (Class<?> inner : FogRenderer.class.getDeclaredClasses()) {
                if (inner.isEnum()) { fogModeClass = inner; break; }
            }
            // These early returns skip only the current frame and do not set reflectionFailed, so
            // the search repeats next frame.
            if (fogModeClass == null) return;
            Object[] constants = fogModeClass.getEnumConstants();
            if (constants == null || constants.length == 0) return;

            // getMethod finds only a public getBuffer taking exactly that enum type.
            Method getBufferMethod = FogRenderer.class.getMethod("getBuffer", fogModeClass);
            GpuBufferSlice fogBuffer = (GpuBufferSlice) getBufferMethod.invoke(fogRenderer, constants[0]);

            // --- Populate the GUI render state for this frame ---
            state.reset();
            int w = mc.getWindow().getGuiScaledWidth();
            int h = mc.getWindow().getGuiScaledHeight();
            // For example, alpha 0.4 gives 102, so the fill colour is 0x66000000: black with the
            // alpha in the top byte.
            int alphaByte = Mth.clamp((int)(alpha * 255f), 0, 255);

            // The state was just reset, so the flush below renders only this full-screen
            // rectangle.
            GuiGraphics gfx = new GuiGraphics(mc, state);
            gfx.fill(0, 0, w, h, alphaByte << 24);

            // --- Flush the state through GuiRenderer.render() ---
            renderer.render(fogBuffer);

        } catch (Exception e) {
            // Reflection failed — disable the overlay.
            reflectionFailed = true;
        }
    }
}
