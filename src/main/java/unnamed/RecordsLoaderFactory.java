/*
 * Builds a new RecordsLoader on each get and sets its credentials manager and database from the
 * providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class RecordsLoaderFactory implements DaggerProvider<RecordsLoader> {
    private final Provider<CredentialsManager> credentialsManagerProvider;
    private final Provider<GalleryDatabase> galleryDatabaseProvider;
    private final Provider<ExecutorService> executorProvider;

    public RecordsLoaderFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2, Provider<ExecutorService> provider3) {
        this.credentialsManagerProvider = provider;
        this.galleryDatabaseProvider = provider2;
        this.executorProvider = provider3;
    }

    @Override // unnamed.DaggerProvider
    public final RecordsLoader get() {
        // fileName stays null here, so a caller must set it before fetch.
        RecordsLoader recordsLoader = new RecordsLoader();
        recordsLoader.credentialsManager = this.credentialsManagerProvider.get();
        recordsLoader.galleryDatabase = this.galleryDatabaseProvider.get();
        ExecutorService service = this.executorProvider.get();
        return recordsLoader;
    }
}
