/*
 * Supplies a new InspectContext on each call to a(). It takes the credentials manager, database
 * and executor from their providers in that order. The cast on return always holds, since the
 * object is built as an InspectContext.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class InspectContextFactory implements jnp<InspectContext> {

  private final Provider<CredentialsManager> repositoryProvider;
  private final Provider<GalleryDatabase> databaseProvider;
  private final Provider<ExecutorService> executorProvider;

  @Override
  public final InspectContext a() {
    Object res = new InspectContext(
      repositoryProvider.get(),

      databaseProvider.get(),

      executorProvider.get());
    return (InspectContext)res;
  }

  public InspectContextFactory(Provider<CredentialsManager> repository, Provider<GalleryDatabase> database, Provider<ExecutorService> executor) {
    this.repositoryProvider = repository;
    this.databaseProvider = database;
    this.executorProvider = executor;
  }
}
