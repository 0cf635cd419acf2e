package unnamed;

import java.util.Set;

import javax.inject.Provider;

/**
 * The dispatch of one metric event source: its executor, its handlers (kept as a provider, not built
 * here) and the listeners told of each event.
 */
public final class EventDispatcher {
    private final ListeningExecutor executor;
    private final Provider<Set<EventHandler<?>>> handlers;
    private final Set<DispatchListener> listeners;
    private final EventSource source;

    public EventDispatcher(ListeningExecutor executor, Provider<Set<EventHandler<?>>> handlers, Set<DispatchListener> listeners, EventSource source) {
        this.executor = executor;
        this.handlers = handlers;
        this.listeners = listeners;
        this.source = source;
    }
}
