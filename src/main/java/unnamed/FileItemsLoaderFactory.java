/*
 * Builds a new FileItemsLoader on each get and fills its credentials manager, executor and
 * database from the providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FileItemsLoaderFactory implements DaggerProvider<FileItemsLoader> {
    private final Provider<CredentialsManager> credentialsManagerProvider;
    private final Provider<ExecutorService> executorProvider;
    private final Provider<GalleryDatabase> galleryDatabaseProvider;

    public FileItemsLoaderFactory(Provider<CredentialsManager> provider, Provider<ExecutorService> provider2, Provider<GalleryDatabase> provider3) {
        this.credentialsManagerProvider = provider;
        this.executorProvider = provider2;
        this.galleryDatabaseProvider = provider3;
    }

    @Override // unnamed.DaggerProvider
    public final FileItemsLoader get() {
        // currentFile and sessionState stay null. FileRefreshTask reads currentFile.name, so
        // currentFile must be set before that task runs.
        FileItemsLoader fileItemsLoader = new FileItemsLoader();
        fileItemsLoader.credentialsManager = this.credentialsManagerProvider.get();
        fileItemsLoader.executor = this.executorProvider.get();
        fileItemsLoader.galleryDatabase = this.galleryDatabaseProvider.get();
        return fileItemsLoader;
    }
}
