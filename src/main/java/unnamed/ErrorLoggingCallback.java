/*
 * Logs each Throwable given to a as a category 11, code 21 event with that throwable attached; b
 * only casts its argument to hvk and records nothing.
 */
package unnamed;

public final class ErrorLoggingCallback implements inh {
    final EventSink logger;

    @Override
    public final void a(Throwable e) {
        EventBuilder event = EventLogging.newEventBuilder(this.logger, LogContext.DEFAULT);
        event.setCategory(11);
        event.setCode(21);
        event.setThrowable(e);
        event.log();
    }

    @Override
    public final void b(Object o) {
        hvk target = (hvk) o;
    }

    public ErrorLoggingCallback(EventSink logger) {
        this.logger = logger;
    }
}
