// Stand-in for Forge EventBus net.minecraftforge.eventbus.api.GenericEvent: an event that reaches only listeners declared for its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
