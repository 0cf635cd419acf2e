package unnamed;

/**
 * Optional timing values attached to each logged event; a null value is left out of the event.
 */
public final class LogContext {
    public static final LogContext DEFAULT = new LogContext(null, null, null, null);

    public final Long startMs;
    public final Long endMs;
    public final Long durationMs;
    public final Integer repeatCount;

    public LogContext(Long startMs, Long endMs, Long durationMs, Integer repeatCount) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.durationMs = durationMs;
        this.repeatCount = repeatCount;
    }

    public final ClientInfoBuilder toBuilder() {
        ClientInfoBuilder builder = new ClientInfoBuilder();
        builder.firstValue = startMs;
        builder.secondValue = endMs;
        builder.thirdValue = durationMs;
        builder.code = repeatCount;
        return builder;
    }
}
