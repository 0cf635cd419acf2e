package unnamed;

/** Where the metric events that an EventDispatcher hands on come from. */
public final class EventSource {
}
