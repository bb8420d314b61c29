// Stand-in for Orbit's event bus: posts an event to each subscriber's handlers for its class.
package meteordevelopment.orbit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final List<String> packages = new ArrayList<>();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void registerPackage(String packagePrefix) {
        packages.add(packagePrefix);
    }

    // Like Orbit, it refuses a subscriber whose class lies in no registered package.
    public void subscribe(Object subscriber) {
        String className = subscriber.getClass().getName();
        if (packages.stream().noneMatch(className::startsWith)) {
            throw new IllegalStateException("No registered package holds " + className);
        }
        List<Method> handlers = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    handlers.add(method);
                }
            }
        }
        subscribers.put(subscriber, handlers);
    }

    public void unsubscribe(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public <T> T post(T event) {
        for (Map.Entry<Object, List<Method>> subscriber : List.copyOf(subscribers.entrySet())) {
            for (Method handler : subscriber.getValue()) {
                // Only handlers whose parameter is exactly the event's class run, as in Orbit, but
                // Orbit orders them by priority, while here they run in getDeclaredMethods order,
                // which Java leaves unspecified.
                if (handler.getParameterTypes()[0] != event.getClass()) continue;
                try {
                    handler.invoke(subscriber.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event;
    }
}
