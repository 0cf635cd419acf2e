package unnamed;

import java.util.Set;

/** The event handlers that a library module contributes to the dispatcher. */
public final class EventHandlerModule {
    public final Set<EventHandler<?>> handlers;

    public EventHandlerModule(Set<EventHandler<?>> handlers) {
        this.handlers = handlers;
    }
}
