package unnamed;

import java.util.concurrent.CancellationException;

final class DirectorySearchCallback implements FutureCallback {
    final DirectorySuggestionsProvider owner;
    final Duration completer;
    final LookupSession request;
    final ListenableFuture future;

    @Override
    public final void onFailure(final Throwable t) {
        // Cancellation is never logged. Other failures log event 27 for component 42.
        if (!(t instanceof CancellationException)) {
            if (!this.future.isCancelled()) {
                final EventBuilder event = EventLogging.newEventBuilder(this.owner.eventLogger, this.request.options);
                event.setEvent(27);
                event.setComponent(42);
                event.setCause(t);
                event.log();
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        final ResultBatch batch = (ResultBatch) o;
        // Success always logs duration event 71, whether or not the query is empty.
        EventLogging.logDurationEvent(this.owner.eventLogger, 71, this.completer, this.request.options);
    }

    public DirectorySearchCallback(final DirectorySuggestionsProvider directorySuggestionsProvider, final Duration duration, final LookupSession request, final ListenableFuture future) {
        super();
        this.owner = directorySuggestionsProvider;
        this.completer = duration;
        this.request = request;
        this.future = future;
    }
}
