// Stand-in for ExoPlayer's analytics event time.
package unnamed;

/** When an analytics event happened: the clock time and the playback position. */
public final class cou {
    public final long a;
    public final long b;

    cou(long realtimeMs, long positionMs) {
        a = realtimeMs;
        b = positionMs;
    }
}
