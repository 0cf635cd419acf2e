/*
 * Fetches the links under parentName and publishes loading, then success or failure, to links,
 * always with code 2. Both Refreshable entry points call fetch and ignore the query. LinksObserver
 * stores the result. LinksRefreshTask calls fetch when the cache is stale.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class LinksLoader implements Refreshable {
    public ExecutorService executor;
    public String parentName;
    CredentialsManager credentialsManager;
    GalleryDatabase galleryDatabase;
    public final ObservableValue<Resource2<ProjectBatch>> links = new ObservableValue<>();

    static {
        LinksLoader.class.getSimpleName();
    }

    @Override // unnamed.Refreshable
    public final void refresh() {
        fetch();
    }

    @Override // unnamed.Refreshable
    public final void refreshWithQuery(String str) {
        fetch();
    }

    public final void fetch() {
        DeferredResult deferredResult;
        this.links.setValue(Resource2.loading(2, null));
        ProjectApiClient projectApiClient = this.credentialsManager.credentials;
        if (projectApiClient == null) {
            // Without credentials the default empty batch is used, not a failure. LinksObserver
            // then deletes every stored link for parentName and publishes success.
            deferredResult = DeferredResult.of(ProjectBatch.DEFAULT_INSTANCE);
        } else {
            String str = this.parentName;
            // The flag is read on every fetch, so it can switch between calls.
            if (Flags.linksUnavailable()) {
                deferredResult = ((DesignsService) projectApiClient).unavailable();
            } else {
                // Retries use the handler built from config, with a 30000 ms timeout, subscribed
                // on io.
                deferredResult = DeferredResult.create(new ProjectCall(projectApiClient, str, (byte[]) null), ThreadPolicy.MISSING).retryWhen(projectApiClient.createRetryHandler(projectApiClient.config)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(AppSchedulers.io());
            }
        }
        deferredResult.observeOn(AppSchedulers.io()).subscribe(new LinksObserver(this));
    }
}
