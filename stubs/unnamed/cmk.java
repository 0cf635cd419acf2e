// Stand-in for ExoPlayer's media item.
package unnamed;

import android.net.Uri;
import java.util.List;

/** A media item: what to play (b) and its live settings (c). */
public final class cmk {
    public final Playback b;
    public final Live c;

    cmk(Playback playback, Live live) {
        b = playback;
        c = live;
    }

    /** The uri, its mime type (a1), the stream keys (e), cache key (f) and tag (h). */
    public static final class Playback {
        public final Uri a;
        public final String a1;
        public final List<dan> e;
        public final String f;
        public final Object h;

        Playback(Uri uri, String mimeType, List<dan> streamKeys, String customCacheKey, Object tag) {
            a = uri;
            a1 = mimeType;
            e = streamKeys;
            f = customCacheKey;
            h = tag;
        }
    }

    /** The target offset from the live edge in ms (a), or the unset marker. */
    public static final class Live {
        public final long a;

        Live(long targetOffsetMs) {
            a = targetOffsetMs;
        }
    }
}
