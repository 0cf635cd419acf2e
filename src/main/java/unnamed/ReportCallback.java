/*
 * Logs the result of a cache write: on success b records event 16 with the stored span, and on a
 * Throwable a logs event 35 with status 12 and the error attached.
 */
package unnamed;

final class ReportCallback implements inh<Object> {
    private final int kind;
    final RequestExecutor owner;
    /**
     * Started by the caller before the entry was built, so the logged duration includes building
     * and writing.
     */
    final Duration span;

    @Override
    public final void a(Throwable t) {
        switch (this.kind) {
            case 0:
            default:
                EventBuilder eventBuilder = EventLogging.newEventBuilder(this.owner.context.eventLogger, LogContext.DEFAULT);
                eventBuilder.setEventType(35);
                eventBuilder.setStatus(12);
                eventBuilder.setError(t);
                eventBuilder.log();
                return;
        }
    }

    @Override
    public final void b(Object data) {
        switch (this.kind) {
            case 0:
            default:
                EventLogging.logDurationEvent(this.owner.context.eventLogger, 16, this.span, LogContext.DEFAULT);
                return;
        }
    }

    public ReportCallback(RequestExecutor owner, Duration span) {
        this.kind = 0;
        this.owner = owner;
        this.span = span;
    }

    public ReportCallback(RequestExecutor owner, Duration span, byte[] ignored) {
        this.kind = 1;
        this.owner = owner;
        this.span = span;
    }
}
