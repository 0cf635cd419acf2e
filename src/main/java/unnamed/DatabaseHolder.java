package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

/* Holder for the database instance, so that it is created only once. */
public final class DatabaseHolder {
  /**
   * Null until the provider first builds the database; after that it is reused.
   */
  public GalleryDatabase database;
}
