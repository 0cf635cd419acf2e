package unnamed;

/** Receives each session event; beforeEvent runs on every handler before any gets the event. */
public interface EventHandler<T extends SessionEvent> {
    void beforeEvent();

    void handleEvent(T event);
}
