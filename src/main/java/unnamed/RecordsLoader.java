/*
 * Fetches the items for fileName and publishes loading, then success or failure, to records,
 * always with code 2. Both Refreshable entry points call fetch. RecordsObserver syncs the result
 * into the database.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class RecordsLoader implements Refreshable {
    CredentialsManager credentialsManager;
    GalleryDatabase galleryDatabase;
    public String fileName;
    public final ObservableValue<Resource2<ListItemsResponse>> records = new ObservableValue<>();

    static {
        RecordsLoader.class.getSimpleName();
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
        this.records.setValue(Resource2.loading(2, null));
        ProjectApiClient projectApiClient = this.credentialsManager.credentials;
        if (projectApiClient == null) {
            // Without credentials nothing is requested, and observers get a failure carrying an
            // IllegalStateException.
            this.records.setValue(Resource2.failure(2, new IllegalStateException("Gallery service was null."), null));
            return;
        }
        String str = this.fileName;
        DesignsService designsService = (DesignsService) projectApiClient;
        // The null byte[][][] argument selects this GalleryApiCall constructor. Unlike the
        // comments fetch, there is no mapping step, and retries use designsService.config.
        DeferredResult.create(new GalleryApiCall(designsService, str, (byte[][][]) null), ThreadPolicy.MISSING).retryWhen(projectApiClient.createRetryHandler(designsService.config)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).subscribe(new RecordsObserver(this));
    }
}
