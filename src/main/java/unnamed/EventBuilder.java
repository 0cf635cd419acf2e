package unnamed;

/**
 * Collects a failed operation's code, its error code and the cause, and log() sends it through the
 * sink as an event of type 4. Codes are 1-based like the other events and stored minus one.
 */
public final class EventBuilder {
    private final EventSink sink;
    private final LogContext context;
    private int operation;
    private int status;
    private Throwable cause;

    public EventBuilder(EventSink sink, LogContext context) {
        this.sink = sink;
        this.context = context;
    }

    // Callers name the operation code in several ways.
    public final void setEventType(int operation) {
        this.operation = operation;
    }

    public final void setCategory(int operation) {
        setEventType(operation);
    }

    public final void setType(int operation) {
        setEventType(operation);
    }

    public final void setAction(int operation) {
        setEventType(operation);
    }

    public final void setEvent(int operation) {
        setEventType(operation);
    }

    public final void setActionCode(int operation) {
        setEventType(operation);
    }

    // SessionErrorCallback pairs this with setCode, which is the error code.
    public final void setResultCode(int operation) {
        setEventType(operation);
    }

    // ... and the error code.
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setCode(int status) {
        setStatus(status);
    }

    public final void setComponent(int status) {
        setStatus(status);
    }

    public final void setSourceCode(int status) {
        setStatus(status);
    }

    public final void setException(Throwable cause) {
        this.cause = cause;
    }

    public final void setThrowable(Throwable cause) {
        setException(cause);
    }

    public final void setCause(Throwable cause) {
        setException(cause);
    }

    public final void setError(Throwable cause) {
        setException(cause);
    }

    public final void log() {
        MessageBuilder builder = ItemDescriptor.DEFAULT_INSTANCE.newBuilder();
        ItemDescriptor event = (ItemDescriptor) builder.instance;
        event.itemId = operation - 1;
        event.itemType = status - 1;
        if (cause != null) {
            event.payload = cause.getClass().getName();
        }
        // Like EventLogging's config events, this needs the sink to be an EventRecorder2.
        EventRecorder2 recorder = (EventRecorder2) sink;
        MessageBuilder configBuilder = recorder.buildEvent(4, context);
        ((ConfigMessage) configBuilder.instance).videoConfig = (ItemDescriptor) builder.buildPartial();
        recorder.write((ConfigMessage) configBuilder.buildPartial());
    }
}
