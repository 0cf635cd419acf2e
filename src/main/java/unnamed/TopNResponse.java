package unnamed;

import java.util.Map;
import java.util.UUID;

/**
 * One state of the top-N people cache: the people of the last refresh (with their matcher and key
 * lookups), the request type that fetched them, the status it ended with and when. A status-only
 * entry carries no people and counts as empty.
 */
public final class TopNResponse {
    // Ages past which an entry is refreshed in the background, waited on, and thrown away.
    static final long FRESH_MILLIS = 60L * 60 * 1000;
    static final long STALE_MILLIS = 24L * 60 * 60 * 1000;
    static final long EXPIRY_MILLIS = 7L * 24 * 60 * 60 * 1000;

    static final TopNResponse EMPTY = new TopNResponse(new TopNResponseBuilder());

    public final boolean empty;
    /** 1-based; 3 is a partial fetch and 4 a full one. 0 only on the status-only placeholder. */
    public final int requestType;
    public final int status;
    public final Long timestamp;
    public final UUID requestId;
    public final Location data;
    public final ImmutableList2<PersonData> people;
    public final Map<PersonKey, PersonData> peopleByKey;
    public final ContactIndex index;
    public final AffinityContext affinityContext;
    public final int dataSource;
    /** From a full (type 4) refresh that succeeded: no later answer will add people. */
    public final boolean complete;
    public final ResultMatcher matcher;

    TopNResponse(TopNResponseBuilder builder) {
        this(builder, MatcherFactory.unindexed().create(builder.people));
    }

    private TopNResponse(TopNResponseBuilder builder, ResultMatcher matcher) {
        this.empty = builder.data == null;
        this.requestType = builder.requestType;
        this.status = builder.status;
        this.timestamp = builder.timestamp;
        this.requestId = builder.requestId;
        this.data = builder.data;
        this.people = builder.people;
        this.peopleByKey = builder.peopleByKey;
        this.index = builder.index;
        this.affinityContext = builder.affinityContext;
        this.dataSource = builder.dataSource;
        this.complete = builder.requestType == 4 && builder.status == 2 && builder.data != null;
        this.matcher = matcher;
    }

    public static TopNResponseBuilder builder() {
        return new TopNResponseBuilder();
    }

    /** An entry without people that only records how a refresh ended. */
    public static TopNResponse forStatus(int status, UUID requestId) {
        TopNResponseBuilder builder = builder();
        builder.status = status;
        builder.requestId = requestId;
        return builder.build();
    }

    public final boolean isPresent() {
        return !empty;
    }

    /** The same people and request with the matcher the holder's factory builds for them. */
    final TopNResponse withMatcher(MatcherFactory factory) {
        return new TopNResponse(toBuilder(), factory.create(people));
    }

    /** The same people and request under a newer status, for a refresh that brought no data. */
    final TopNResponse withStatus(int status, UUID requestId) {
        TopNResponseBuilder builder = toBuilder();
        builder.status = status;
        builder.requestId = requestId;
        return new TopNResponse(builder, matcher);
    }

    private TopNResponseBuilder toBuilder() {
        TopNResponseBuilder builder = builder();
        builder.requestType = requestType;
        builder.status = status;
        builder.timestamp = timestamp;
        builder.requestId = requestId;
        builder.data = data;
        builder.people = people;
        builder.peopleByKey = peopleByKey;
        builder.index = index;
        builder.affinityContext = affinityContext;
        builder.dataSource = dataSource;
        return builder;
    }

    private long age() {
        return timestamp == null ? Long.MAX_VALUE : System.currentTimeMillis() - timestamp;
    }

    /** Young enough to answer without a background refresh. */
    public final boolean isFresh() {
        return age() < FRESH_MILLIS;
    }

    /** Too old to answer without waiting for a refresh. */
    public final boolean isStale() {
        return age() >= STALE_MILLIS;
    }

    /** Too old to keep in the persistent cache at all. */
    public final boolean isExpired() {
        return !empty && age() >= EXPIRY_MILLIS;
    }

    @Override
    public final String toString() {
        return "TopNResponse{requestType=" + requestType + ", status=" + status + ", people="
            + people.size() + ", timestamp=" + timestamp + ", requestId=" + requestId + "}";
    }
}
