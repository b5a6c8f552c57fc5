// Stand-in for Forge EventBus net.minecraftforge.eventbus.EventBus: register(Object) subscribes the object's @SubscribeEvent
// instance methods, register(Class) the class's static ones; a generic event reaches only listeners declared for its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Class<?> clazz = statics ? (Class<?>) target : target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics)
                    continue;
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                method.setAccessible(true);
                Type parameter = method.getGenericParameterTypes()[0];
                Type filter = null;
                if (parameter instanceof ParameterizedType) {
                    filter = ((ParameterizedType) parameter).getActualTypeArguments()[0];
                    if (filter instanceof ParameterizedType)
                        filter = ((ParameterizedType) filter).getRawType();
                }
                listeners.add(new Listener(statics ? null : target, method, filter));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order, with no priorities or receiveCanceled handling as
        // the real bus has.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event))
                continue;
            if (event instanceof GenericEvent && listener.filter != null && listener.filter != ((GenericEvent<?>) event).getGenericType())
                continue;
            try {
                listener.method.invoke(listener.owner, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // No event is ever cancelled, so false is always returned; the real bus returns true when
        // a cancelable event was cancelled.
        return false;
    }

    private static class Listener {
        private final Object owner;
        private final Method method;
        private final Type filter;

        private Listener(Object owner, Method method, Type filter) {
            this.owner = owner;
            this.method = method;
            this.filter = filter;
        }
    }
}
