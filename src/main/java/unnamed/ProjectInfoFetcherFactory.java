/*
 * Builds a new ProjectInfoFetcher on each get() call, taking the credentials manager and gallery
 * database from their providers at that moment; the caller sets projectInfo and state afterwards.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class ProjectInfoFetcherFactory implements DaggerProvider<ProjectInfoFetcher> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<GalleryDatabase> databaseProvider;

  public ProjectInfoFetcherFactory(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<GalleryDatabase> databaseProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectInfoFetcher get() {
    return new ProjectInfoFetcher(credentialsManagerProvider.get(), databaseProvider.get());
  }
}
