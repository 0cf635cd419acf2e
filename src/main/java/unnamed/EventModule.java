package unnamed;

/** Provides the event source of the metric event dispatch; a new one on each call. */
public final class EventModule {
    public static EventSource provide() {
        return new EventSource();
    }

    private EventModule() {
    }
}
