package unnamed;

/**
 * Creates, upgrades and opens a database through its schema delegate. The identity hash in
 * room_master_table must be one of the two given, and the stored schema must validate.
 */
public final class OpenHelperCallback {
    final int version;
    private final DatabaseConfig config;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public OpenHelperCallback(DatabaseConfig config, Delegate delegate, String identityHash, String legacyHash) {
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
        this.version = delegate.version;
    }

    final void onCreate(ady db) {
        delegate.createAllTables(db);
        delegate.f();
    }

    /** There are no migrations: an upgrade drops and recreates the tables when that is allowed. */
    final void onUpgrade(ady db, int oldVersion, int newVersion) {
        if (!config.destructiveMigrationAllowed) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        delegate.onPreMigrate(db);
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    final void onOpen(ady db) {
        String stored = null;
        try (android.database.Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: "
                    + identityHash + ", found: " + stored);
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The stored schema does not match: " + result.expectedFoundMsg);
        }
        delegate.onOpen(db);
    }
}
