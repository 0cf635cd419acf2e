/*
 * Builds a new ImageLoader2 on each get() call, taking the credentials manager and gallery
 * database from their providers at that moment rather than when the factory is made.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class ImageLoaderFactory implements DaggerProvider<ImageLoader2> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<GalleryDatabase> databaseProvider;

  public ImageLoaderFactory(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<GalleryDatabase> databaseProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ImageLoader2 get() {
    // The caller must still set the loader's public request fields before it fetches.
    return new ImageLoader2(credentialsManagerProvider.get(), databaseProvider.get());
  }
}
