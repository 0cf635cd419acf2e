// Stand-in for ExoPlayer's cache data source factory.
package unnamed;

import java.util.Map;

/** Reads media through the app's media cache, from upstream on a miss. */
public final class dmj implements dkp {
    final dmw cache;
    private final dkp upstream;

    public dmj(dmw cache, dkp upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public final Map<String, String> requestHeaders() {
        return upstream.requestHeaders();
    }
}
