// Stand-in for ExoPlayer's data source factory interface.
package unnamed;

import java.util.Map;

/** Where the player's media bytes come from; the framework player fetches them itself with these headers. */
public interface DataSourceFactory2 {
    Map<String, String> requestHeaders();
}
