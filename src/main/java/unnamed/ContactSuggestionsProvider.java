package unnamed;

import android.content.Context;

import java.util.Comparator;

/**
 * Source of device-contact suggestions. It uses priority 4, and its batches carry sourceId 4.
 */
public final class ContactSuggestionsProvider implements ResultSource {
    public static final Comparator<SessionState2> RANKING_ORDER;
    public final AccountKey account;
    public final ListeningExecutorService executor;
    public final EventSink eventLogger;
    public final ParcelableRef settings;
    public final ContactsStore sink;
    public final Optional<SessionRefresher> featureFlags;
    public final Context context;
    private final ScoringModelSource optionalAccountInfo;

    public ContactSuggestionsProvider(final Context context, final ParcelableRef settings, final AccountKey account, final ContactsStore sink, final EventSink eventLogger, final ListeningExecutorService executor, final ScoringModelSource optionalAccountInfo, final Optional featureFlags) {
        super();
        this.context = context;
        this.settings = settings;
        this.account = account;
        this.sink = sink;
        this.eventLogger = eventLogger;
        this.executor = executor;
        this.optionalAccountInfo = optionalAccountInfo;
        this.featureFlags = featureFlags;
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final ListenableFuture<ResultBatch> load(final LookupSession lookupSession) {
        // With no contacts permission, or with device lookup disabled, this returns an empty batch
        // with status 18 instead of a failed future.
        if (ContactPermissions.hasPermission(this.context)) {
            final ParcelableRef config = lookupSession.config;
            if (!config.deviceContactsDisabled) {
                // A config that asks for neither emails nor phone numbers also gets the empty
                // batch, and no contact query is submitted.
                if (!config.fieldTypes.contains(FieldType.EMAIL)) {
                    if (!lookupSession.config.fieldTypes.contains(FieldType.PHONE_NUMBER)) {
                        final ResultBatchBuilder emptyResults = ResultBatch.newBuilder();
                        emptyResults.setItems(ImmutableList.c());
                        emptyResults.kind = 18;
                        emptyResults.flags = 4;
                        return Futures.h(emptyResults.build());
                    }
                }
                // The timer starts before any work is submitted, so the logged duration covers
                // loading, scoring and decoration.
                final Duration stopwatch = this.eventLogger.startTimer();
                final ListenableFuture submit = this.executor.submit(new SuggestionsCallable(this, lookupSession));
                ListenableFuture scoreModelFuture;
                // With the scoring flag off, the model input is an empty Optional, and contacts
                // come back without scores.
                if (Flags.scoringModelEnabled()) {
                    scoreModelFuture = this.optionalAccountInfo.fetch();
                }
                else {
                    scoreModelFuture = Futures.h(AbsentOptional.INSTANCE);
                }
                // The task gets the same two futures that it is chained on, so it can read their
                // values.
                final ListenableFuture resultsFuture = Futures.r(submit, scoreModelFuture).a(new ContactFeatureTask(this, submit, scoreModelFuture, lookupSession), DirectExecutor.INSTANCE);
                // The callback also gets resultsFuture, so it can tell a cancellation apart from a
                // real failure.
                Futures.v(resultsFuture, new SuggestionsCallback(this, lookupSession, stopwatch, resultsFuture), DirectExecutor.INSTANCE);
                return resultsFuture;
            }
        }
        // This is the shared fallback for a missing permission or disabled lookup. It has the same
        // shape as the empty batch above.
        final ResultBatchBuilder emptyResults = ResultBatch.newBuilder();
        emptyResults.setItems(ImmutableList.c());
        emptyResults.kind = 18;
        emptyResults.flags = 4;
        return Futures.h(emptyResults.build());
    }

    @Override
    public final void report(final ResultCallback resultCallback) {
    }

    static {
        RANKING_ORDER = ResultOrderComparator.ORDER;
    }
}
