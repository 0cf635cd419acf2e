// Stand-in for ExoPlayer's default data source factory.
package unnamed;

import android.content.Context;
import java.util.Map;

/** Reads local and remote media; remote requests go through its HTTP factory. */
public final class dla implements dkp {
    final Context context;
    final dky bandwidthMeter;
    private final dlh upstream;

    public dla(Context context) {
        this(context, null, new dld(null, null));
    }

    public dla(Context context, dky bandwidthMeter, dlh upstream) {
        this.context = context;
        this.bandwidthMeter = bandwidthMeter;
        this.upstream = upstream;
    }

    @Override
    public final Map<String, String> requestHeaders() {
        return upstream.requestHeaders();
    }
}
