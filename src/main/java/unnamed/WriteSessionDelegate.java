/*
 * Builds, drops and checks the four data tables of the WriteSession_Impl database, plus Room's
 * master table. createAllTables writes IDENTITY_HASH into the master table. onValidateSchema
 * rebuilds the expected TableInfo of each table and compares it with what the file holds, stopping
 * at the first table that differs. The drop and open paths also call the callbacks the Impl keeps,
 * when it has any.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Schema of the people database. RpcCache: one row per (type, key), the cached answer's bytes and
 * when it was stored. Affinities: one row per (contactId, value). Contacts: one row per synced
 * contact. SyncState: the last sync's state, in one row. The DDL and the expected TableInfo must
 * agree.
 */
final class WriteSessionDelegate extends Delegate {
    /**
     * The database this delegate serves; open, drop and open-time hooks reach its fields and
     * callbacks.
     */
    private final WriteSession_Impl database;

    WriteSessionDelegate(WriteSession_Impl database) {
        // Version 2 added Contacts and SyncState.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(ady db) {
        // The composite primary key makes a second row for the same (type, key) conflict rather
        // than add a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RpcCache` (`type` TEXT NOT NULL, `key` TEXT NOT NULL, `timestamp` INTEGER NOT NULL,"
            + " `proto_bytes` BLOB, PRIMARY KEY(`type`, `key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Affinities` (`contactId` INTEGER NOT NULL, `value` TEXT NOT NULL,"
            + " `affinity` REAL NOT NULL, `sourceType` TEXT, PRIMARY KEY(`contactId`, `value`))");
        // Contacts ids are assigned by SQLite when no id is given, and AUTOINCREMENT keeps them
        // from being reused after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `affinity` REAL NOT NULL,"
            + " `type` TEXT, `proto_bytes` BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncState` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL,"
            + " `updatedAt` INTEGER NOT NULL, `payload` BLOB, PRIMARY KEY(`id`))");
        // Room keeps its schema hash in row 42 of this table and compares it on later opens, so
        // the hash stored here must match the one the Impl passes to its open helper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqliteStatement master = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        master.bindString(1, WriteSession_Impl.IDENTITY_HASH);
        master.executeInsert();
        // The statement is used once and closed straight away.
        master.close();
    }

    @Override
    public void dropAllTables(ady db) {
        // Only the data tables are dropped; room_master_table stays. No foreign keys link the
        // tables, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `RpcCache`");
        db.execSQL("DROP TABLE IF EXISTS `Affinities`");
        db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        db.execSQL("DROP TABLE IF EXISTS `SyncState`");
        // A null callback list skips the notification instead of failing.
        if (database.g != null) {
            for (gq callback : database.g) {
                callback.o();
            }
        }
    }

    @Override
    public void f() {
        if (database.g != null) {
            for (gq callback : database.g) {
                callback.n();
            }
        }
    }

    @Override
    public void onOpen(ady db) {
        database.a = db;
        database.o(db);
    }

    @Override
    public void onPreMigrate(ady db) {
        gq.j(db);
    }

    @Override
    public ValidationResult onValidateSchema(ady db) {
        Map<String, Column> rpcCache = new HashMap<>(4);
        // The third argument marks NOT NULL and the fourth is the primary key position: 1 and 2
        // follow PRIMARY KEY(`type`, `key`), and 0 means the column is not part of the key.
        rpcCache.put("type", new Column("type", "TEXT", true, 1, null, 1));
        rpcCache.put("key", new Column("key", "TEXT", true, 2, null, 1));
        rpcCache.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        rpcCache.put("proto_bytes", new Column("proto_bytes", "BLOB", false, 0, null, 1));
        // The first table that differs is reported, and the tables after it are not checked.
        ValidationResult result = validate(db, new TableInfo("RpcCache", rpcCache, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        Map<String, Column> affinities = new HashMap<>(4);
        affinities.put("contactId", new Column("contactId", "INTEGER", true, 1, null, 1));
        affinities.put("value", new Column("value", "TEXT", true, 2, null, 1));
        affinities.put("affinity", new Column("affinity", "REAL", true, 0, null, 1));
        affinities.put("sourceType", new Column("sourceType", "TEXT", false, 0, null, 1));
        result = validate(db, new TableInfo("Affinities", affinities, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        Map<String, Column> contacts = new HashMap<>(4);
        // AUTOINCREMENT is not part of the column description; only the type, nullability and key
        // position are compared.
        contacts.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        contacts.put("affinity", new Column("affinity", "REAL", true, 0, null, 1));
        contacts.put("type", new Column("type", "TEXT", false, 0, null, 1));
        contacts.put("proto_bytes", new Column("proto_bytes", "BLOB", false, 0, null, 1));
        result = validate(db, new TableInfo("Contacts", contacts, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        Map<String, Column> syncState = new HashMap<>(5);
        syncState.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        syncState.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        syncState.put("createdAt", new Column("createdAt", "INTEGER", true, 0, null, 1));
        syncState.put("updatedAt", new Column("updatedAt", "INTEGER", true, 0, null, 1));
        syncState.put("payload", new Column("payload", "BLOB", false, 0, null, 1));
        return validate(db, new TableInfo("SyncState", syncState, new HashSet<>(0), new HashSet<>(0)));
    }

    private static ValidationResult validate(ady db, TableInfo expected) {
        TableInfo existing = TableInfo.read(db, expected.name);
        if (!expected.equals(existing)) {
            // The message names the table and shows both descriptions, for example "RpcCache.\n
            // Expected:\n…\n Found:\n…".
            return new ValidationResult(false, expected.name + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new ValidationResult(true, null);
    }
}
