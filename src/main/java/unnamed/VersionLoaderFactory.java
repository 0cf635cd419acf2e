/*
 * Builds a new VersionLoader on each get() call from the credentials manager and gallery database
 * its providers return then. The caller sets the version field before the loader fetches.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class VersionLoaderFactory implements DaggerProvider<VersionLoader> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<GalleryDatabase> databaseProvider;

  public VersionLoaderFactory(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<GalleryDatabase> databaseProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VersionLoader get() {
    return new VersionLoader(credentialsManagerProvider.get(), databaseProvider.get());
  }
}
