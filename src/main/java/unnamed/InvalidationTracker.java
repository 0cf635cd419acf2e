package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells observers which of their tables changed. Temporary triggers mark a table in
 * room_table_modification_log on every insert, update and delete; when the outermost write
 * transaction ends, the marks are read, cleared and handed to the observers of those tables.
 */
public class InvalidationTracker {
    private static final String LOG_TABLE = "room_table_modification_log";
    private static final String[] TRIGGERS = {"INSERT", "UPDATE", "DELETE"};

    final AppDatabase database;
    private final String[] tableNames;
    private final Map<String, String> shadowTables;
    private final Map<String, Set<String>> viewTables;
    private final Map<String, Integer> tableIds = new HashMap<>();
    /** Observed results while they are active, so they stay reachable. */
    public final Set<Object> observers = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private final CopyOnWriteArrayList<ThreadUtils> listeners = new CopyOnWriteArrayList<>();
    private volatile ady db;

    public InvalidationTracker(AppDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
        for (int i = 0; i < tableNames.length; i++) {
            tableIds.put(tableNames[i].toLowerCase(Locale.US), i);
        }
    }

    /** Creates the log table and the triggers on a newly opened database. */
    final void init(ady db) {
        db.execSQL("PRAGMA temp_store = MEMORY");
        db.execSQL("PRAGMA recursive_triggers = 'ON'");
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + LOG_TABLE + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        SqliteStatement insert = db.compileStatement("INSERT OR IGNORE INTO " + LOG_TABLE + " VALUES(?, 0)");
        try {
            for (int id = 0; id < tableNames.length; id++) {
                String table = shadowTables.containsKey(tableNames[id]) ? shadowTables.get(tableNames[id]) : tableNames[id];
                insert.bindLong(1, id);
                insert.executeInsert();
                // SQLite takes no parameters in a trigger body, so the id is written into it.
                for (String trigger : TRIGGERS) {
                    db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + table + "_" + trigger
                            + "` AFTER " + trigger + " ON `" + table + "` BEGIN UPDATE " + LOG_TABLE
                            + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
                }
            }
        } finally {
            insert.close();
        }
        this.db = db;
    }

    public final void addObserver(ThreadUtils observer) {
        for (String table : observer.tables) {
            if (!tableIds.containsKey(table.toLowerCase(Locale.US)) && !viewTables.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        listeners.addIfAbsent(observer);
    }

    public final void removeObserver(ThreadUtils observer) {
        listeners.remove(observer);
    }

    /** A result that re-runs the query on its executor whenever one of the tables changes. */
    public final <T> ObservableResult<T> createLiveData(String[] tables, boolean inTransaction, Callable<T> query) {
        return new AsyncTask2<>(database, this, inTransaction, query, tables);
    }

    public final <T> ObservableResult<T> createFlowable(String[] tables, boolean inTransaction, Callable<T> query) {
        return createLiveData(tables, inTransaction, query);
    }

    /** Reads and clears the marks, then tells each observer which of its tables changed. */
    final void refreshVersions() {
        ady db = this.db;
        if (db == null) {
            return;
        }
        Set<String> changed = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.query("SELECT table_id FROM " + LOG_TABLE + " WHERE invalidated = 1")) {
                while (cursor.moveToNext()) {
                    changed.add(tableNames[cursor.getInt(0)]);
                }
            }
            if (!changed.isEmpty()) {
                db.execSQL("UPDATE " + LOG_TABLE + " SET invalidated = 0 WHERE invalidated = 1");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (changed.isEmpty()) {
            return;
        }
        for (ThreadUtils observer : listeners) {
            Set<String> seen = new HashSet<>();
            for (String table : observer.tables) {
                for (String name : changed) {
                    if (name.equalsIgnoreCase(table) || viewTables.getOrDefault(table.toLowerCase(Locale.US), Collections.emptySet()).contains(name)) {
                        seen.add(table);
                    }
                }
            }
            if (!seen.isEmpty()) {
                observer.onTablesInvalidated(seen);
            }
        }
    }
}
