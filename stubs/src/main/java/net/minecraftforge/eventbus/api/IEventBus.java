// Stand-in for Forge EventBus net.minecraftforge.eventbus.api.IEventBus: subscribes listeners and posts events to them.
package net.minecraftforge.eventbus.api;

/**
 * Only register and post; the real bus also unregisters.
 */
public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
