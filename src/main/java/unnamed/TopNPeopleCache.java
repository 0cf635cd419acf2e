/*
 * Serves people searches from an in-memory snapshot kept in a CacheHolder and refreshed through a
 * remote fetcher. The constructor picks an indexed or unindexed matcher by flag. For a signed-in
 * account with settings, it loads any persisted snapshot, invalidates shared state and starts a
 * seed refresh; otherwise it stores a status-4 response and leaves the fetcher null unless the
 * fallback flag is on. Searches read the current snapshot and start a refresh when it is empty,
 * stale or not fresh. Depending on the caller's required status, they then answer at once, wait on
 * the holder or wait on the fetch. buildResult runs the matcher and assembles the result with its
 * status metadata.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TopNPeopleCache implements PeopleCache {
    private static final String LOG_TAG = TopNPeopleCache.class.getSimpleName();
    public static final int NO_FLAG = 0;
    /**
     * Holds the current snapshot, the refresh latch and the timestamps flag. Every search path
     * reads it, and the constructor's load fills it.
     */
    final CacheHolder cacheHolder;
    private final RefreshListener refreshListener;
    private final Random random;
    /**
     * State shared with other components; invalidateCache bumps its counter and clears its values
     * under its lock.
     */
    private final SharedState cacheStats;

    /**
     * Null when the cache is disabled and the fallback flag is off. requestRefresh calls it
     * directly, so it is only reached after the null check in fetchCachedPeople or from the
     * signed-in constructor path.
     */
    public final RequestExecutor remoteFetcher;
    public final AccountKey account;
    public final CacheLoader cacheLoader;
    public final EventConfig clientConfig;
    public final Context context;
    public final ExecutorService executor;
    public final EventSink eventLogger;
    public final ListeningExecutorService listeningExecutor;
    public final LatencyTracer latencyTracer;
    public final Locale locale;
    public final ParcelableRef settings;
    // The people service connection the fetches go through: its stub and the per-call deadline.
    public final PeopleServiceConnection sessionState;

    public TopNPeopleCache(Context context, EventConfig clientConfig, PeopleServiceConnection sessionState, ExecutorService executor, AccountKey account, final ParcelableRef settings, Locale locale, CacheSettings config, SharedState sharedState, RefreshListener refreshListener, EventSink eventLogger) {
        LatencyTracers latencyTracer = LatencyTracers.INSTANCE;
        Random random = new Random();

        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.listeningExecutor = ImmediateFutures.listeningDecorator(executor);
        this.locale = locale;
        this.account = account;
        this.sessionState = sessionState;

        // The matcher factory is chosen once here from IndexingFlags and handed to the
        // CacheHolder.
        MatcherFactory m = IndexingFlags.INSTANCE.get().useIndexedMatcher() ? MatcherFactory.indexed(new ContactsStore(locale), eventLogger, new SearchKeyNormalizer(locale)) : MatcherFactory.unindexed();
        cacheHolder = new CacheHolder(m);

        this.cacheStats = sharedState;
        this.refreshListener = refreshListener;
        this.eventLogger = eventLogger;
        this.clientConfig = clientConfig;


        this.cacheLoader = new CacheLoader(config, context, locale, settings, eventLogger);
        this.latencyTracer = latencyTracer;
        this.random = random;

        // A missing config or any status other than SUCCESS_LOGGED_IN disables the cache. A
        // status-4 response is stored so searches have a snapshot to read, and the constructor
        // returns before loading, tracing or seeding.
        if (account.status != AccountStatus.SUCCESS_LOGGED_IN || config == null) {
            Log.e(LOG_TAG, String.format("TopNPeopleCache is disabled for account \"%s\".", (Object) account.accountName));
            cacheHolder.put(TopNResponse.forStatus(4, null), false);

            if (FallbackFlags.INSTANCE.get().enableFallbackExecutor()) {
                new FallbackRequestExecutor(this, 3);
                this.remoteFetcher = new FallbackRequestExecutor(this, 4);
                return;
            }
             this.remoteFetcher = null;
            return;
        }


        new RequestExecutor(this, 3);
        this.remoteFetcher = new RequestExecutor(this, 4);

        boolean enabled = TracingFlags.INSTANCE.get().logConstructionTime();
        Duration timer = null;
        if (enabled) {
            timer = eventLogger.startTimer();
        }

        // Tracing is sampled: with a rate of 0.1, about one construction in ten is traced, since
        // nextDouble is uniform in [0, 1).
        boolean trace = TracingFlags.INSTANCE.get().traceConstruction() && this.random.nextDouble() <= TracingFlags.INSTANCE.get().constructionSampleRate();
        if (trace) {
            // If the tracer fails to start, tracing is turned off so the later stop is not
            // attempted.
            try {
                this.latencyTracer.start(TracingFlags.INSTANCE.get().constructionTraceName(), TracingFlags.INSTANCE.get().constructionTraceTimeout());
            } catch (IllegalStateException e) {
                //Ignored
                trace = false;
            }
        }

        // Only a non-empty persisted snapshot replaces the holder contents and invalidates shared
        // state; an empty load leaves the holder as constructed.
        TopNResponse peopleCacheState = cacheLoader.load();
        if (!peopleCacheState.empty) {
            cacheHolder.put(peopleCacheState, false);
            invalidateCache();
        }

        if (trace) {
            try {
                ResultHolder result = this.latencyTracer.stop();
                // A trace with an elapsed time of -1 is dropped; otherwise it is logged with its
                // start and end.
                if (result.elapsedMillis != -1L) {
                    EventLogging.logTimestampedEvent(this.eventLogger, 8, result.startMillis(), result.endMillis(), LogContext.DEFAULT);
                }
            } catch (IllegalStateException e){
                //Ignored
            }
        }

        if (enabled) {
            // The duration event code records whether this construction was also traced: 20 if it
            // was, 21 if not.
            EventLogging.logDurationEvent(this.eventLogger, true == trace ? 20 : 21, timer, LogContext.DEFAULT);
        }

        //seeding
        requestRefresh(false, OnceSender.DEFAULT_SENDER, true);
    }

    /**
     * Builds the result and hands it to the callback on the current thread.
     */
    private final void deliverResult(TopNResponse peopleCacheState, String query, boolean wait, ResultConsumer<TopNResult> callback, int flags, Duration timer) {
        callback.accept(buildResult(peopleCacheState, query, wait, flags, timer));
    }

    /**
     * Logs the throwable as a failed event and still answers the callback with an empty contact
     * list carrying the given status, so the callback gets a reply even on failure.
     */
    private static void reportError(EventSink eventSink, ResultConsumer<TopNResult> callback, int flag, Throwable throwable) {
        EventBuilder builder = EventLogging.newEventBuilder(eventSink, LogContext.DEFAULT);
        builder.setEventType(32);
        builder.setStatus(3);
        builder.setThrowable(throwable);
        builder.log();

        TopNResultBuilder result = TopNResult.builder();
        result.setStatus(flag);
        result.setAffinityContext(AffinityContext.DEFAULT);
        result.setContacts(ImmutableList2.empty());
        callback.accept(result.build());
    }

    /**
     * Returns a future completed through a OnceSender wrapped around a FutureResponder. A
     * signed-out account (which also clears the persisted cache) and a null fetcher both answer at
     * once with a status-4 response. Otherwise a response-only refresh is requested, with
     * tryChunking false so it is never traced.
     */
    private final ListenableFuture<TopNResponse> fetchCachedPeople() {
        SettableFuture<TopNResponse> response = SettableFuture.create();
        FutureResponder waiter = new FutureResponder(this, response);
        OnceSender responder = new OnceSender(waiter);
        if (account.status != AccountStatus.SUCCESS_LOGGED_IN) {

            this.cacheLoader.clear();
            responder.send(RefreshDataResponse.of(4));
        } else if (this.remoteFetcher == null) {
            responder.send(RefreshDataResponse.of(4));
        } else {
            requestRefresh(true, responder, false);
        }
        return response;
    }

    /**
     * Starts one remote fetch. An immediate status-18 response goes to the router's primary
     * sender, and the fetch outcome is attached to the fallback sender through a direct-executor
     * callback. Tracing is sampled only when tryChunking is true.
     */
    final void requestRefresh(boolean responseOnly, OnceSender responseSender, boolean tryChunking) {
        boolean enabled = tryChunking && TracingFlags.INSTANCE.get().traceRefresh() && this.random.nextDouble() <= TracingFlags.INSTANCE.get().refreshSampleRate();

        if (enabled) {
            try {
                this.latencyTracer.start(TracingFlags.INSTANCE.get().refreshTraceName(), TracingFlags.refreshTraceTimeout());
            } catch (IllegalStateException e) {
                enabled = false;
                //Ignored
            }
        }

        ResponseRouter router = new ResponseRouter(responseSender);
        UUID uuid = UUID.randomUUID();
        CacheHolder holder = this.cacheHolder;
        CountDownLatch latch = holder.refreshLatch.get();

        // A latch already at zero is replaced by a new one with count 1; compareAndSet keeps a
        // replacement made by a concurrent caller instead of overwriting it.
        if (latch.getCount() == 0) {
            holder.refreshLatch.compareAndSet(latch, new CountDownLatch(1));
        }

        router.primarySender.send(RefreshDataResponse.of(18));

        // A separate latch exists only when tracing, and a LatchWaiter on the executor waits on
        // it.
        CountDownLatch latch2 = enabled ? new CountDownLatch(1) : null;
        ListenableFuture future = this.remoteFetcher.execute2(responseOnly, uuid, latch2);

        OnceSender responder = router.fallbackSender;
        ImmediateFutures.addCallback(future, new SenderCallback(responder), DirectExecutor.INSTANCE);

        if (enabled) {
            this.executor.submit(new LatchWaiter(this, latch2));
        }
    }

    @Override
    public final void search(final String query, final CacheOptions options, final ResultConsumer<TopNResult> callback) {
        this.executor.submit(() -> {
            try {
                TopNResponse peopleCacheState = cacheHolder.get();
                boolean online = MessageConverter.isConnected(context);

                // The flag is 7 when not connected and 0 when connected; buildResult treats 0 as
                // NO_FLAG and uses the snapshot's own status instead.
                int i = online ? 0 : 7;

                Duration timer = eventLogger.startTimer();

                // For an empty or stale snapshot a refresh is started first, and the required
                // status then decides how long to wait. Ordinal 0 answers now with flag 2, ordinal
                // 1 waits on the holder when online, and ordinal 2 blocks on the fetch future
                // itself.
                if (peopleCacheState.empty || peopleCacheState.isStale()) {
                    ListenableFuture<TopNResponse> future = fetchCachedPeople();

                    CacheStatus emptyStatus = CacheStatus.EMPTY;

                    switch (options.requiredStatus.ordinal()) {
                        case 0:
                            deliverResult(peopleCacheState, query, false, callback, 0x2, timer);
                            break;
                        case 1:
                            // When offline, ordinal 1 does not wait: it returns the current
                            // snapshot with wait false and flag 7.
                            deliverResult(online ? cacheHolder.awaitState(true) : peopleCacheState, query, online, callback, i, timer);
                            break;
                        case 2:
                            deliverResult(future.get(), query, online, callback, i, timer);
                            break;

                        default:
                            break;
                    }
                    return;
                }
                // A usable snapshot that is not fresh is still returned, with a background refresh
                // started.
                if (!peopleCacheState.isFresh()) {
                    fetchCachedPeople();
                }

                // requestType 3 with FULL required waits on the fetcher and then rereads the
                // holder, so a snapshot updated in the meantime can be returned; a timeout there
                // surfaces as status 12.
                if (peopleCacheState.requestType == 3 && options.requiredStatus == CacheStatus.FULL) {
                    this.remoteFetcher.await(TimeUnit.MILLISECONDS);
                    TopNResponse newState = cacheHolder.get();
                    deliverResult(newState, query, online, callback, i, timer);
                } else {
                    deliverResult(peopleCacheState, query, false, callback, NO_FLAG, timer);
                }
            } catch (InterruptedException interrupted) {
                reportError(eventLogger, callback, 14, interrupted);
            } catch (TimeoutException timedOut) {
                reportError(eventLogger, callback, 12, timedOut);
            } catch (Throwable e) {
                Log.e(LOG_TAG, "Unexpected error", e);
                reportError(eventLogger, callback, 3, e);
            }
        });
    }

    @Override
    public final ListenableFuture<TopNResult> search(String query, CacheOptions options) {
        TopNResponse peopleCacheState = this.cacheHolder.get();
        boolean online = MessageConverter.isConnected(context);
        int i = !online ? 0x7 : 0x0;

        Duration timer = eventLogger.startTimer();

        if (peopleCacheState.empty || peopleCacheState.isStale()) {
            ListenableFuture<TopNResponse> future = fetchCachedPeople();

            switch (options.requiredStatus.ordinal()) {
                case 0:
                    return ImmediateFutures.immediateFuture(buildResult(peopleCacheState, query, false, 2, timer));
                case 1:
                case 2:
                    ResultTransform t = new ResultTransform(this, query, online, i, timer);
                    ListenableFuture<TopNResult> transform = TransformFutures.transform(future, t, executor);
                    return transform;
                default:
                    throw new AssertionError(options.requiredStatus);
            }
        }
        if (!peopleCacheState.isFresh()) {
            fetchCachedPeople();
        }

        // Flag 0 means the snapshot's own status is reported.
        TopNResult result = buildResult(peopleCacheState, query, false, 0, timer);

        return ImmediateFutures.immediateFuture(result);
    }

    @Override
    public final CacheStatus getCacheStatus() {
        TopNResponse peopleCacheState = this.cacheHolder.get();
        if (peopleCacheState == null || peopleCacheState.empty) {
            return CacheStatus.EMPTY;
        }
        return (peopleCacheState.requestType == 0x3) ? CacheStatus.PARTIAL : CacheStatus.FULL;
    }

    @Override
    public final ImmutableList2<ContactEntry> getContactEntries(ResultItem resultItem) {
        TopNResponse peopleCacheState;
        try {
            peopleCacheState = this.cacheHolder.get();
            if (peopleCacheState.empty || !peopleCacheState.isFresh()) {
                fetchCachedPeople();
            } else {
                ImmediateFutures.immediateFuture(peopleCacheState);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }

        peopleCacheState = this.cacheHolder.get();
        if (peopleCacheState.index.isEmpty()) {
            return null;
        }

        ContactIndex index = peopleCacheState.index;
        String key = resultItem.key;
        AnnotationTypeSet annotationTypeSet = (AnnotationTypeSet) index.entriesByKey.get(key);
        ImmutableList2<ContactEntry> list = ChainedIterable.from(annotationTypeSet).transform(index.mapper).toList();

        return list;
    }

    @Override
    public final PersonData getPerson(PersonKey personKey) {
        TopNResponse peopleCacheState = this.cacheHolder.get();
        return (PersonData) peopleCacheState.peopleByKey.get(personKey);
    }

    @Override
    public final int getPeopleCount() {
        try {
            return this.cacheHolder.awaitState(false).people.size();
        } catch (InterruptedException interrupted) {
            EventBuilder event = EventLogging.newEventBuilder(eventLogger, LogContext.DEFAULT);
            event.setEventType(34);
            event.setStatus(3);
            event.setThrowable(interrupted);
            event.log();
            return 0;
        }
    }

    /**
     * Bumps the shared counter and clears the shared values together under the state's lock, so
     * code synchronizing on that lock sees both changes or neither; the listener, if any, is
     * notified afterwards.
     */
    public final void invalidateCache() {
        SharedState state = this.cacheStats;
        synchronized (state.lock) {
            state.counter.incrementAndGet();
            state.values.clear();
        }

        RefreshListener listener = this.refreshListener;
        if (listener != null) {
            listener.onInvalidated();
        }
    }

    /**
     * Runs the snapshot's matcher on the query and assembles the result. The duration since timer
     * is logged only when the caller waited. The timestamp is included only when the holder's
     * timestampsEnabled is set.
     */
    public final TopNResult buildResult(TopNResponse peopleCacheState, String query, boolean wait, int flags, Duration timer) {
        if (wait) {
            EventLogging.logDurationEvent(eventLogger, 6, timer, LogContext.DEFAULT);
        } else {
            EventLogging.logSimpleEvent(eventLogger, 3, LogContext.DEFAULT);
        }

        ImmutableList2<PersonData> list = peopleCacheState.matcher.match(query);

        String.format("Returning cached data. %d (of %d) items. Request Type: %s", list.size(), peopleCacheState.people.size(), MessageConverter.requestTypeToString(peopleCacheState.requestType));
        TopNResultBuilder result = TopNResult.builder();
        // Example: flags 7 gives status 7, while flags 0 gives peopleCacheState.status.
        int i1 = flags == NO_FLAG ? peopleCacheState.status : flags;

        result.setAffinityContext(peopleCacheState.affinityContext);
        result.setDataSource(peopleCacheState.dataSource);
        result.setContacts(list);
        result.setStatus(i1);

        boolean updates = cacheHolder.timestampsEnabled.get();

        result.lastUpdatedTime = !updates ? null : peopleCacheState.timestamp;

        ResultStatusBuilder metadata = ResultStatus.newBuilder();
        int n = peopleCacheState.requestType;
        // requestType 4 maps to code 1, 3 to code 2, and every other value to 3.
        int responseType = n == 0x4 ? 0x1 : n == 0x3 ? 0x2 : 0x3;
        metadata.code = responseType;

        metadata.setReason(wait ? StatusReason.WAITED_FOR_RESULTS : StatusReason.DID_NOT_WAIT_FOR_RESULTS);
        // The count is 1 only when the caller waited and the status is not 7. Status 7 gives 2
        // whether or not it waited, and not waiting with any other status leaves 3.
        int connectivity = 3;
        if (!wait) {
            if (i1 == 7) {
                connectivity = 2;
            }
        } else if (i1 != 7) {
            connectivity = 1;
        } else {
            connectivity = 2;
        }
        metadata.count = connectivity;

        result.resultContext = metadata.build();

        result.setComplete(peopleCacheState.complete);

        TopNResult listResult = result.build();
        return listResult;
    }


    /**
     * Returns the range duration, or 0 when the location or its range is null.
     */
    public static final long getTotalCount(Location location) {
        if (location != null) {
            TimeRange timeRange = location.range;
            if (timeRange != null) {
                return timeRange.duration;
            }
        }
        return 0;
    }

    /**
     * Returns the range end, or 0 when the location or its range is null.
     */
    public static final long getOtherCount(Location location) {
        if (location != null) {
            TimeRange timeRange = location.range;
            if (timeRange != null) {
                return timeRange.end;
            }
        }
        return 0;
    }
}
