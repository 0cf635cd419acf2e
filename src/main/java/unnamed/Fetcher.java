/*
 * Strategy for opening an account client's stream for a SourceKey and size.
 */
package unnamed;

import java.io.InputStream;

interface Fetcher {
    ListenableFuture<InputStream> fetch(OwnerDataSource client, SourceKey request, int size);
}
