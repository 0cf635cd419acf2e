/*
 * Builds a new CollaboratorsRepository on each call to a(), filling its repository, database and
 * executor fields from the three providers. projectName is left unset, so the caller must assign
 * it before refreshCollaborators fetches or saves anything.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CollaboratorsRepositoryFactory implements jnp<CollaboratorsRepository> {

  private final Provider<CredentialsManager> repositoryProvider;
  private final Provider<GalleryDatabase> databaseProvider;
  private final Provider<ExecutorService> executorProvider;

  @Override
  public final CollaboratorsRepository a() {
    CollaboratorsRepository instance = new CollaboratorsRepository();
    instance.repository = repositoryProvider.get();
    instance.database = databaseProvider.get();
    instance.executor = executorProvider.get();
    return instance;
  }

  public CollaboratorsRepositoryFactory(Provider<CredentialsManager> repository, Provider<GalleryDatabase> database, Provider<ExecutorService> executor) {
    this.repositoryProvider = repository;
    this.databaseProvider = database;
    this.executorProvider = executor;
  }
}
