/*
 * Fetches the comments and replies of the file named by fileName from the remote service and
 * publishes loading, failure or success to comments, always with code 2. Both Refreshable entry
 * points ignore the query and call fetch. The collaborators are set by CommentsLoaderFactory.
 * fetch wires a stream whose mapper fills a multimap, and CommentsFetchObserver then reads that
 * same multimap on completion.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class CommentsLoader implements Refreshable {
    public static final int FLAG_NONE = 0;
    CredentialsManager credentialsManager;
    GalleryDatabase galleryDatabase;
    public String fileName;
    public final ObservableValue<Resource2<MultiMap<Sheet, Connection>>> comments = new ObservableValue<>();

    static {
        CommentsLoader.class.getSimpleName();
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
        // Loading is published first, so observers see it before any asynchronous work or the
        // failure below.
        this.comments.setValue(Resource2.loading(2, null));
        ProjectApiClient projectApiClient = this.credentialsManager.credentials;
        // Without credentials nothing is requested, and observers get a failure carrying an
        // IllegalStateException.
        if (projectApiClient == null) {
            this.comments.setValue(Resource2.failure(2, new IllegalStateException("Gallery service was null."), null));
            return;
        }
        // One multimap per fetch, shared by the mapper, which fills it, and the observer, which
        // reads it in onComplete.
        ListMultiMap listMultiMap = ListMultiMap.create();
        String str = this.fileName;
        DesignsService designsService = (DesignsService) projectApiClient;
        // Retries use the handler built from designsService.store and the call has a 30000 ms
        // timeout. Subscription and observation both run on the io scheduler, so the observer's
        // database work stays off the caller's thread.
        DeferredResult.create(new GalleryApiCall(designsService, str, (int[]) null), ThreadPolicy.MISSING).then(TypeConverter.intArray).retryWhen(projectApiClient.createRetryHandler(designsService.store)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(AppSchedulers.io()).then(new CommentsFetchMapper(listMultiMap, projectApiClient)).observeOn(AppSchedulers.io()).subscribe(new CommentsFetchObserver(this, listMultiMap));
    }
}
