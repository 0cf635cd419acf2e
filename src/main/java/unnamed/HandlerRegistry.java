package unnamed;

import java.util.Set;

/** The chip session's event handlers, fixed when the registry is built. */
public final class HandlerRegistry {
    private final Set<EventHandler> handlers;

    public HandlerRegistry(Set<EventHandler> handlers) {
        this.handlers = handlers;
    }

    public final Set<EventHandler> getHandlers() {
        return handlers;
    }
}
