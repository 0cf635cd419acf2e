// Stand-in for ExoPlayer's media source base: the uri and request headers the player loads.
package unnamed;

import android.net.Uri;
import java.util.Map;

/** A media source: what the player loads, and the headers its requests carry. */
public abstract class dbn {
    public final Uri uri;
    public final Map<String, String> headers;

    dbn(cmk mediaItem, DataSourceFactory2 dataSourceFactory) {
        uri = mediaItem.b.a;
        headers = dataSourceFactory.requestHeaders();
    }
}
