// Stand-in for ExoPlayer's media item builder.
package unnamed;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

/** Builds a media item (cmk). */
public final class cmf {
    public Uri b;
    public String c;
    public List<dan> d = Collections.emptyList();
    public long e = -9223372036854775807L;
    private String customCacheKey;
    private Object tag;

    public cmf() {}

    /** Starts from the item's values. */
    public cmf(cmk item) {
        b = item.b.a;
        c = item.b.a1;
        d = item.b.e;
        customCacheKey = item.b.f;
        tag = item.b.h;
        e = item.c.a;
    }

    public final cmk a() {
        return new cmk(new cmk.Playback(b, c, d, customCacheKey, tag), new cmk.Live(e));
    }
}
