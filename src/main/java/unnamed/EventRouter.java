package unnamed;

/** Routes events to a dispatcher, logger and sink; enabled is set from the app's optional flag. */
public final class EventRouter {
    private final Dispatcher dispatcher;
    private final Logger logger;
    private final Sink sink;
    public boolean enabled;

    public EventRouter(Dispatcher dispatcher, Logger logger, Sink sink) {
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.sink = sink;
    }
}
