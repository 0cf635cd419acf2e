/*
 * Builds a new MetadataLoader on each get() call from whatever credentials manager and gallery
 * database its providers return then. The loader's request fields are left for the caller to set.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class MetadataLoaderFactory implements DaggerProvider<MetadataLoader> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<GalleryDatabase> databaseProvider;

  public MetadataLoaderFactory(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<GalleryDatabase> databaseProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MetadataLoader get() {
    return new MetadataLoader(credentialsManagerProvider.get(), databaseProvider.get());
  }
}
