/*
 * Loads a page of file entries for currentFile and publishes loading, then success or failure, to
 * files. FileItemsObserver stores the page. refresh and FileRefreshTask both reach the service
 * through loadItems.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

public final class FileItemsLoader implements Refreshable {
    public EntryMessage currentFile;
    public ExecutorService executor;
    GalleryDatabase galleryDatabase;
    public Project2 sessionState;
    CredentialsManager credentialsManager;
    public final ObservableValue<Resource2<EntryListMessage>> files = new ObservableValue<>();

    static {
        FileItemsLoader.class.getSimpleName();
    }

    @Override // unnamed.Refreshable
    public final void refresh() {
        refreshWithQuery(null);
    }

    @Override // unnamed.Refreshable
    public final void refreshWithQuery(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        // An empty or null query publishes with code 2, and any other query with code 3. The
        // emptiness flag, converted by booleanToInt, becomes loadItems' second argument.
        loadItems(str, BitmapUtils.booleanToInt(isEmpty), isEmpty ? 2 : 3);
    }

    /**
     * i2 is the result code carried by every state published for this load. i and str are
     * forwarded to downloadChunk together with currentFile.
     */
    public final void loadItems(String str, int i, int i2) {
        DeferredResult of;
        this.files.setValue(Resource2.loading(i2, null));
        ProjectApiClient projectApiClient = this.credentialsManager.credentials;
        // Without credentials the default empty list is used instead of a failure. With an empty
        // query, the observer then replaces the version's stored files with that empty page.
        if (projectApiClient == null) {
            of = DeferredResult.of(EntryListMessage.DEFAULT_INSTANCE);
        } else {
            EntryMessage entryMessage = this.currentFile;
            of = projectApiClient.downloadChunk(entryMessage, i, str, BitmapUtils.getSortOrder(entryMessage));
        }
        // Results are handled on the io scheduler, since the observer writes to the database.
        of.observeOn(AppSchedulers.io()).subscribe(new FileItemsObserver(this, str, i2));
    }
}
