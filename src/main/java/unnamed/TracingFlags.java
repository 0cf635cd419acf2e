package unnamed;

import java.util.function.Supplier;

/**
 * Tracing of the top-N people cache, at its defaults: construction and refresh are not timed or
 * traced. Rates are the share of runs traced when tracing is on.
 */
public final class TracingFlags {
    private static final TracingFlags VALUES = new TracingFlags();
    public static final Supplier<TracingFlags> INSTANCE = () -> VALUES;

    public final boolean logConstructionTime() {
        return false;
    }

    public final boolean traceConstruction() {
        return false;
    }

    public final double constructionSampleRate() {
        return 0.0;
    }

    public final String constructionTraceName() {
        return "TopNPeopleCache construction";
    }

    public final long constructionTraceTimeout() {
        return 10000L;
    }

    public final boolean traceRefresh() {
        return false;
    }

    public final double refreshSampleRate() {
        return 0.0;
    }

    public final String refreshTraceName() {
        return "TopNPeopleCache refresh";
    }

    public static long refreshTraceTimeout() {
        return 10000L;
    }
}
