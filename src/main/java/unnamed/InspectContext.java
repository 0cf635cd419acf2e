/*
 * Bundles the credentials manager, gallery database and executor in final fields. This lets
 * LayerInfoLoader and InspectLayersObserver share them through one reference.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

public final class InspectContext {

  public final CredentialsManager repository;
  public final GalleryDatabase database;
  public final ExecutorService executor;

  public InspectContext(CredentialsManager repository, GalleryDatabase database, ExecutorService executor) {
    this.repository = repository;
    this.database = database;
    this.executor = executor;
  }

  static { Class cls = InspectContext.class; String simpleName = cls.getSimpleName(); }
}
