package unnamed;

import android.content.Context;
import android.provider.ContactsContract;

import java.util.concurrent.Executor;

/**
 * Source of directory email suggestions. It uses priority 5, and its batches carry sourceId 5.
 */
public final class DirectorySuggestionsProvider implements ResultSource {
    public final Context context;
    private final AccountKey account;
    public final Executor executor;
    public final EventSink eventLogger;

    public DirectorySuggestionsProvider(final Context context, final AccountKey account, final Executor executor, final EventSink eventLogger) {
        super();
        this.context = context;
        this.account = account;
        this.executor = executor;
        this.eventLogger = eventLogger;
    }

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final ListenableFuture<ResultBatch> load(final LookupSession request) {
        // Without the contacts permission, this returns an empty batch with status 18 and runs no
        // query.
        if (!ContactPermissions.hasPermission(this.context)) {
            final ResultBatchBuilder emptyResults = ResultBatch.newBuilder();
            emptyResults.flags = 5;
            emptyResults.kind = 18;
            emptyResults.setItems(ImmutableList.c());
            return Futures.h(emptyResults.build());
        }
        final Duration stopwatch = this.eventLogger.startTimer();
        final Context context = this.context;
        final AccountKey account = this.account;
        final Executor executor = this.executor;
        // The stages run in order: list the directories, pick the one for this account, search it,
        // then map the rows to a batch. The mapping runs on the provider's executor.
        final ListenableFuture future = AbstractTransformFuture.h(AbstractTransformFuture.g(AbstractTransformFuture.h(BitmapUtils.query(context.getContentResolver(), executor, ContactsContract.Directory.CONTENT_URI, DirectoryContact.PROJECTION).a(DirectoryEntryReader.INSTANCE, executor).d(), new AccountMatcher(account), DirectExecutor.INSTANCE), new DirectorySearchFunction(this, request), DirectExecutor.INSTANCE), new ValueMapper((float[][]) null), this.executor);
        // The callback also gets the future, so it can tell a cancellation apart from a real
        // failure.
        Futures.v(future, new DirectorySearchCallback(this, stopwatch, request, future), DirectExecutor.INSTANCE);
        return future;
    }

    @Override
    public final void report(final ResultCallback resultCallback) {
    }
}
