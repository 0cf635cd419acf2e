/*
 * Holds one timed span: its name, start and end times, owning thread id and kind, with an end of
 * -1 while the span is open. Only kind 1 starts with a synchronized child list; other kinds share
 * the immutable empty list.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named span from {@link #startTime} to {@link #endTime}, associated with {@link #threadId}.
 * Spans of kind 1 collect child spans.
 */
public final class Span {

    static {
        int unused = ClassLoadGuard.value;
        new Span("", SystemClock.elapsedRealtime(), -1, Thread.currentThread().getId(), 3);
    }

    final long threadId;
    final int kind;

    public volatile List<Span> children;

    final int version;
    String name;
    public final long startTime;
    long endTime;

    public Span(
            String name, long startTimeMs, long endTimeMs, long threadId, int kind) {
        this.name = name;
        this.version = 1;
        this.startTime = startTimeMs;
        this.endTime = endTimeMs;
        this.threadId = threadId;
        this.kind = kind;
        if (kind == 1)
        {
            this.children = Collections.synchronizedList(new ArrayList<>());
        } else {
            this.children = Collections.emptyList();
        }
    }

    final void addChildren(List<Span> childrenToAdd)
    {
        // Collections.emptyList() rejects addAll, so the shared empty list is swapped for a plain
        // ArrayList first; this comparison is by identity.
        if(children == Collections.EMPTY_LIST)
        {
            this.children = new ArrayList<>();
        }

        // SpanProtoGenerator sets children to null once it has read them, so later additions are
        // dropped.
        if(children != null){
            children.addAll(childrenToAdd);
        }
    }

    public Span(String name, long threadId, int spanType) {
        this(name, SystemClock.elapsedRealtime(), -1, threadId, spanType);
    }

    final boolean isTrackingChildren() {
        return kind == 1;
    }


}
