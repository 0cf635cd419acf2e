/*
 * Holds the state of one query and its results. The constructor derives a trimmed, optionally
 * truncated query and builds cache options, a ranker and a log context from the config.
 * ResultMerger instances from newResultHandler read this state and advance results, nextIndex and
 * sequenceNumber as batches arrive. isCurrent checks a handler against the queue's active
 * consumer. extractKeys turns a SessionState2 into lowercase or prefixed string keys, depending on
 * its case and field kinds.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LookupSession
{
    private final ActiveConsumerHolder<LookupResult> queue;
    /**
     * Its length comes from account.itemCollection mapped through ValueMapper.byteConverter, whose
     * kind 1 returns the collection's item count, with 0 passed to c.
     */
    public final int[] counts;
    public int count;
    public final String query;
    /**
     * This trimmed form, not query, drives the decisions here. When it is empty, the constructor
     * picks emptyQueryOption and ResultMerger picks the empty-query scoring weights.
     */
    public final String normalizedQuery;
    public final long createdAt;
    public final ConfigParcelable account;
    public final ResultConsumer<RequestParams> listener;
    public final ParcelableRef config;
    public final EventSink queryContext;
    public final boolean allowRemote;
    public final CacheOptions params;
    public final ResultRanker formatter;
    public final int limit;
    public final LogContext options;
    public final HashSet<String> seenKeys;
    /**
     * It is null until something assigns it, and elapsedNanos then reports -1.
     */
    public hwd stopwatch;
    public int generation;
    /**
     * Results delivered so far. ResultMerger compares its size with config.maxResults() to work
     * out how many more may be added.
     */
    public final List<RankedResult> results;
    public final RequestQueue tracker;
    /**
     * The position given to the next delivered result. ResultMerger numbers a batch from this
     * value and advances it only after the listener has been called.
     */
    public int nextIndex;
    /**
     * Post-incremented once for each batch sent to the listener, so the first batch carries 0.
     */
    public int sequenceNumber;
    
    public LookupSession(final String query, final long createdAt, final ConfigParcelable account, final ResultConsumer<RequestParams> listener, final ParcelableRef config, final int limit, final EventSink queryContext, final boolean allowRemote, final LogContext options) {
        this.results = crw.x();
        this.queue = new ActiveConsumerHolder<LookupResult>();
        this.count = 0;
        this.seenKeys = new HashSet<String>();
        this.tracker = new RequestQueue();
        this.nextIndex = 0;
        this.sequenceNumber = 0;
        this.query = query;
        String s;
        // Trimming happens before the cut, so leading blanks never use up the limit. For example,
        // with m = 5, "  hello world " becomes "hello world" and then "hello".
        if (QueryFlags.INSTANCE.get().truncateQuery()) {
            s = query.trim();
            final int m = dhc.m(QueryFlags.INSTANCE.get().maxQueryLength());
            if (s.length() > m) {
                s = s.substring(0, m);
            }
        }
        else {
            s = query.trim();
        }
        this.normalizedQuery = s;
        this.createdAt = createdAt;
        this.account = account;
        this.listener = listener;
        this.config = config;
        this.queryContext = queryContext;
        this.allowRemote = allowRemote;
        final CacheOptionsBuilder cacheBuilder = CacheOptions.newBuilder();
        cacheBuilder.account = account;
        // A query of only blanks trims to empty and so selects emptyQueryOption.
        cacheBuilder.queryOption = (s.isEmpty() ? config.emptyQueryOption : config.queryOption);
        cacheBuilder.setGrouping(config.grouping);
        cacheBuilder.setMergeMode(config.mergeMode);
        this.params = cacheBuilder.build();
        this.formatter = new ResultRanker(config);
        this.limit = limit;
        // The session's log context is a copy of options with firstValue set to createdAt; the
        // options passed in are not changed.
        final ClientInfoBuilder logBuilder = options.toBuilder();
        logBuilder.firstValue = createdAt;
        this.options = logBuilder.build();
        this.counts = new int[(int)account.itemCollection.f(ValueMapper.byteConverter).c(0)];
    }
    
    /**
     * Each call binds a new ResultMerger to this session and returns whatever the queue's wrap
     * produces for it.
     */
    public final ResultConsumer<LookupResult> newResultHandler() {
        return (ResultConsumer<LookupResult>)this.queue.wrap((ResultConsumer<LookupResult>)new ResultMerger(this));
    }
    
    /**
     * The comparison is by identity and runs under queue.lock, so it sees the active consumer as
     * the queue's synchronized updates leave it.
     */
    public final boolean isCurrent(final ResultConsumer<LookupResult> handler) {
        final ActiveConsumerHolder<LookupResult> queue = this.queue;
        synchronized (queue.lock) {
            return queue.active == handler;
        }
    }
    
    /**
     * The switch picks a branch from the message's case. Any case other than 0, 1 or 2 returns an
     * empty key list.
     */
    public final iam<String> extractKeys(final SessionState2 state) {
        final iak keys = iam.v();
        switch (ProtoEnums.toCase(state.message.kind)) {
            case 0: {
                throw null;
            }
            default: {
                return keys.f();
            }
            // Adds the snapshot cursor, but only when the config asks for GROUP fields. When
            // message.kind is not 2, the cursor comes from the default instance.
            case 2: {
                if (this.config.fieldTypes.contains(FieldType.GROUP)) {
                    final ProtoMessage message = state.message;
                    keys.i(((message.kind == 2) ? ((ProfileSnapshot)message.payload) : ProfileSnapshot.DEFAULT_INSTANCE).cursor);
                    return keys.f();
                }
                return keys.f();
            }
            case 1: {
                // Only the fields whose types appear in config.fieldTypes are turned into keys,
                // one key per field in list order.
                final List fields = state.getFields(this.config.fieldTypes);
                for (int size = fields.size(), i = 0; i < size; ++i) {
                    final ProfileUpdate profileUpdate = (ProfileUpdate)fields.get(i);
                    final int fieldCase = CaseMapper.forValueCase(profileUpdate.kind);
                    if (fieldCase == 0) {
                        throw null;
                    }
                    // s stays empty for a contact entry that lacks flag bit 0x1 and has an index
                    // other than 2 or 3, so an empty key is added.
                    String s = "";
                    switch (fieldCase) {
                        case 1: {
                            // Lowercasing with Locale.ROOT and trimming make " Abc " and "abc"
                            // produce the same key.
                            s = ((profileUpdate.kind == 2) ? ((ProfileList)profileUpdate.payload) : ProfileList.DEFAULT_INSTANCE).token.toLowerCase(Locale.ROOT).trim();
                            break;
                        }
                        case 2: {
                            // When bit 0x2 of the link's kind is set, the key is the link's path;
                            // otherwise it is the host.
                            if ((((profileUpdate.kind == 3) ? ((ResourceLink)profileUpdate.payload) : ResourceLink.DEFAULT_INSTANCE).kind & 0x2) != 0x0) {
                                s = ((profileUpdate.kind == 3) ? ((ResourceLink)profileUpdate.payload) : ResourceLink.DEFAULT_INSTANCE).path;
                                break;
                            }
                            s = ((profileUpdate.kind == 3) ? ((ResourceLink)profileUpdate.payload) : ResourceLink.DEFAULT_INSTANCE).host;
                            break;
                        }
                        case 3: {
                            // Bit 0x1 selects the entry's label. Otherwise, index 2 or 3 makes the
                            // key the entry's value with an "iant:" prefix, so a value of "42"
                            // gives "iant:42" and an empty value gives "iant:" alone.
                            if ((((profileUpdate.kind == 4) ? ((ContactEntry2)profileUpdate.payload) : ContactEntry2.DEFAULT_INSTANCE).kind & 0x1) != 0x0) {
                                s = ((profileUpdate.kind == 4) ? ((ContactEntry2)profileUpdate.payload) : ContactEntry2.DEFAULT_INSTANCE).label;
                                break;
                            }
                            if (((profileUpdate.kind == 4) ? ((ContactEntry2)profileUpdate.payload) : ContactEntry2.DEFAULT_INSTANCE).index == 2) {
                                final ContactEntry2 entry = (profileUpdate.kind == 4) ? ((ContactEntry2)profileUpdate.payload) : ContactEntry2.DEFAULT_INSTANCE;
                                if (entry.index == 2) {
                                    s = (String)entry.value;
                                }
                                final String value = String.valueOf(s);
                                if (value.length() != 0) {
                                    s = "iant:".concat(value);
                                    break;
                                }
                                s = new String("iant:");
                                break;
                            }
                            else if (((profileUpdate.kind == 4) ? ((ContactEntry2)profileUpdate.payload) : ContactEntry2.DEFAULT_INSTANCE).index == 3) {
                                final ContactEntry2 entry = (profileUpdate.kind == 4) ? ((ContactEntry2)profileUpdate.payload) : ContactEntry2.DEFAULT_INSTANCE;
                                if (entry.index == 3) {
                                    s = (String)entry.value;
                                }
                                final String value = String.valueOf(s);
                                if (value.length() != 0) {
                                    s = "iant:".concat(value);
                                    break;
                                }
                                s = new String("iant:");
                                break;
                            }
                            break;
                        }
                    }
                    keys.i(s);
                }
                return keys.f();
            }
        }
    }
    
    /**
     * Returns the stopwatch's elapsed nanoseconds, or -1 when no stopwatch has been assigned.
     */
    public final long elapsedNanos() {
        final hwd stopwatch = this.stopwatch;
        if (stopwatch != null) {
            return stopwatch.c(TimeUnit.NANOSECONDS);
        }
        return -1L;
    }
}
