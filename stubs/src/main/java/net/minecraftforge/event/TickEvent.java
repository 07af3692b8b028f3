// Stand-in for Forge's tick events.
package net.minecraftforge.event;

public class TickEvent {

    public static class ClientTickEvent {
        public static class Pre {}
    }

    public static class RenderTickEvent {
        public static class Post {}
    }
}
