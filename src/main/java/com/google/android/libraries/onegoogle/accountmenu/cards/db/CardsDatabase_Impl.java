/*
 * Concrete cards database. It builds the open helper from the given configuration, watches the
 * single StorageCardDecorationState table for invalidation, and declares
 * StorageCardDecorationStateDao as needing no further dependencies. The helper callback wraps a
 * delegate that holds this database instance.
 */
package com.google.android.libraries.onegoogle.accountmenu.cards.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseConfig;
import unnamed.InvalidationTracker;
import unnamed.ListenerRegistry;
import unnamed.OpenHelperCallback;
import unnamed.OpenHelperConfig;
import unnamed.OpenHelperConfigBuilder;
import unnamed.ResourceHandle;
import unnamed.StorageCardDecorationStateDao;

/** A {@link CardsDatabase}. */
public final class CardsDatabase_Impl extends CardsDatabase {
  @Override
  protected final ResourceHandle createOpenHelper(DatabaseConfig configuration) {
    // Joins the configuration, a delegate bound to this instance and two fixed strings; the result
    // becomes the builder's callback below.
    OpenHelperCallback _helper =
        new OpenHelperCallback(
            configuration,
            new CardsDatabaseDelegate(this),
            "229ed7836e051f4817f0dd6a6955ff87",
            "386e8d45bc9201c33d03e46c42d8e0e7");
    // Only the context, name and callback are set on the builder before it is built.
    OpenHelperConfigBuilder databaseBuilder = OpenHelperConfig.builder(
        configuration.context);
    databaseBuilder.name = configuration.name;
    databaseBuilder.callback = _helper;
    // The built database is returned through ListenerRegistry.createHelper rather than directly.
    return ListenerRegistry.createHelper(databaseBuilder.build());
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty with zero initial capacity: there are no shadow tables and no views, so
    // only the named table is tracked.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StorageCardDecorationState"
        );
  }

  @Override
  public final void clearAllTables() {
    throw null;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getDependencies() {
    // Maps each DAO class to the classes it depends on; the single DAO here depends on none, so
    // its list is empty.
    HashMap<Class<?>, List<Class<?>>> tmp =
        new HashMap<Class<?>, List<Class<?>>>();
    tmp.put(StorageCardDecorationStateDao.class, Collections.emptyList());
    return tmp;
  }
}
