// Stand-in for Forge's event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class MinecraftForge {

    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    // A set, so that a class registered twice is still called once
    private final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
        }
    }

    /**
     * Calls matching listeners in registration order, with no priorities or cancellation as
     * Forge's bus has.
     */
    public void post(Object event) {
        for (Method listener : listeners) {
            try {
                if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
