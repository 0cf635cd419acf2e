/*
 * Returns the one GalleryDatabase kept in a DatabaseHolder, building it on first use from the
 * application context under the name gallery_db.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class GalleryDatabaseProvider implements DaggerProvider {
  private final DatabaseHolder holderProvider;
  private final Provider<Context> contextProvider;

  public GalleryDatabaseProvider(
      DatabaseHolder holderProvider,
      Provider<Context> contextProvider) {
    this.holderProvider = holderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    /* Creates the GalleryDatabase once and returns the cached instance. */
    DatabaseHolder holder = holderProvider;
    // The context is fetched on every call, even when the cached database is returned.
    Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).a();
    // Later calls find the holder filled and reuse its database.
    if (holder.database == null) {
      DatabaseBuilder builder =
          ViewModelUtil.databaseBuilder(
              context,
              GalleryDatabase.class,
              "gallery_db");
      // Both flags are set on the builder before build(), so they hold for the single instance
      // stored.
      builder.mainThreadQueriesAllowed = false;
      builder.destructiveMigrationAllowed = true;
      holder.database = (GalleryDatabase) builder.build();
    }
    GalleryDatabase db = holder.database;
    NullChecks.requireProvided(db);
    return db;
  }
}
