package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers screens with the default EventBus. Registering twice or unregistering an object that
 * is not registered does nothing.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // EventBus throws when an object is registered twice, so this check makes repeated calls
        // harmless.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // Unregistering something not registered is skipped here.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * Delivered to the registered subscribers of the event's class.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
