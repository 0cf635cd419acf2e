/*
 * Builds a new LinksLoader on each get and fills its credentials manager, database and executor
 * from the providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LinksLoaderFactory implements DaggerProvider<LinksLoader> {
    private final Provider<CredentialsManager> credentialsManagerProvider;
    private final Provider<GalleryDatabase> galleryDatabaseProvider;
    private final Provider<ExecutorService> executorProvider;

    public LinksLoaderFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2, Provider<ExecutorService> provider3) {
        this.credentialsManagerProvider = provider;
        this.galleryDatabaseProvider = provider2;
        this.executorProvider = provider3;
    }

    @Override // unnamed.DaggerProvider
    public final LinksLoader get() {
        // parentName stays null until a caller sets it.
        LinksLoader linksLoader = new LinksLoader();
        linksLoader.credentialsManager = this.credentialsManagerProvider.get();
        linksLoader.galleryDatabase = this.galleryDatabaseProvider.get();
        linksLoader.executor = this.executorProvider.get();
        return linksLoader;
    }
}
