package unnamed;

/** Holds the logger of the chip sessions' event dispatch, made once when the class loads. */
public final class EventDispatchers {
    /** No context or account: events are kept by the Clearcut stand-in, not sent. */
    public static final EventLogger LOGGER = new EventLogger(null, "CHIP_SESSION_EVENTS", null);

    private EventDispatchers() {
    }
}
