package unnamed;

import java.util.List;

/**
 * A timed client event as logged (not the people-picker ClientEvent): its type (1 to 7), when it
 * started and ended, where it was called from, its items, when it was flagged and on which thread.
 * ParcelableClientEvent is the form that goes into a Parcel.
 */
public abstract class TimedClientEvent {
    public final int type;
    public final Long elapsedRealtimeMs;
    public final long startMs;
    public final long endMs;
    public final String callsite;
    public final List<ExtraValue> items;
    public final Long flaggedTimeMs;
    public final boolean legacySingle;
    public final Integer threadId;

    protected TimedClientEvent(int type, Long elapsedRealtimeMs, long startMs, long endMs, String callsite,
            List<ExtraValue> items, Long flaggedTimeMs, boolean legacySingle, Integer threadId) {
        this.type = type;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.startMs = startMs;
        this.endMs = endMs;
        this.callsite = callsite;
        this.items = items;
        this.flaggedTimeMs = flaggedTimeMs;
        this.legacySingle = legacySingle;
        this.threadId = threadId;
    }

    /**
     * Types 1 to 3 keep their numbers as logged batch types while 4 to 7 become 8 to 11 (see
     * ProtoEventEncoder), so the two ranges are the two categories: 0 and 1.
     */
    public final int category() {
        return type <= 3 ? 0 : 1;
    }
}
