package unnamed;

import java.util.concurrent.CancellationException;

final class SuggestionsCallback implements FutureCallback {
    final ContactSuggestionsProvider owner;
    final LookupSession request;
    final Duration completer;
    final ListenableFuture future;

    @Override
    public final void onFailure(final Throwable t) {
        // Cancellation is never logged, whether it arrives as the failure cause or shows on the
        // future itself. Any other failure logs event 26 for component 4.
        if (!(t instanceof CancellationException)) {
            if (!this.future.isCancelled()) {
                final EventBuilder event = EventLogging.newEventBuilder(this.owner.eventLogger, this.request.options);
                event.setEvent(26);
                event.setComponent(4);
                event.setCause(t);
                event.log();
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        final ResultBatch batch = (ResultBatch) o;
        // The duration event is 9 for a non-empty query and 7 for an empty one.
        EventLogging.logDurationEvent(this.owner.eventLogger, !this.request.normalizedQuery.isEmpty() ? 9 : 7, this.completer, this.request.options);
    }

    public SuggestionsCallback(final ContactSuggestionsProvider contactSuggestionsProvider, final LookupSession request, final Duration duration, final ListenableFuture future) {
        super();
        this.owner = contactSuggestionsProvider;
        this.request = request;
        this.completer = duration;
        this.future = future;
    }
}
