// Stand-in for ExoPlayer's player internals that the viewer's release takes down.
package unnamed;

import android.os.Looper;

/** The player's inner parts that a release takes down one by one (see VideoViewerFragment). */
public final class cln {
    /** The player's own handler. */
    public final dnk d;
    /** Releases the framework player. */
    public final Internal e;
    /** The player's listeners, for the events of its release. */
    public final dnq f;
    public final cot k;
    public final dky m;
    /** What the player is doing, as last copied. */
    public State u = new State(1, null, 0, 0, 0);

    cln(VideoPlayer player, cot analytics, dky bandwidthMeter, Looper looper) {
        d = new dol(looper, null);
        e = new Internal(player);
        f = new dnq(looper);
        k = analytics;
        m = bandwidthMeter;
    }

    public static final class Internal {
        private final VideoPlayer player;

        Internal(VideoPlayer player) {
            this.player = player;
        }

        /** Releases the framework player; true once it is released. */
        public final boolean b() {
            player.release();
            return true;
        }
    }

    /** Playback state, the playing (r) period, and the buffered (n), current (p) and ahead (o) positions. */
    public static final class State {
        final int playbackState;
        public final Object r;
        public long n;
        public long p;
        public long o;

        State(int playbackState, Object playingPeriod, long bufferedMs, long positionMs, long aheadMs) {
            this.playbackState = playbackState;
            r = playingPeriod;
            n = bufferedMs;
            p = positionMs;
            o = aheadMs;
        }

        public final State c(int newState) {
            return new State(newState, r, n, p, o);
        }

        /** A copy loading the given period. */
        public final State i(Object loadingPeriod) {
            return new State(playbackState, loadingPeriod, n, p, o);
        }
    }
}
