package unnamed;

/** The EventSource binding; hands on to EventModule. */
public final class EventSourceProvider implements DaggerProvider<EventSource> {
    @Override
    public final EventSource get() {
        return EventModule.provide();
    }
}
