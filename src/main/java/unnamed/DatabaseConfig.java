package unnamed;

import android.content.Context;

/** What a database's open helper is made from. */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    /** Whether an upgrade without migrations may drop and recreate the tables. */
    public final boolean destructiveMigrationAllowed;

    DatabaseConfig(Context context, String name, boolean destructiveMigrationAllowed) {
        this.context = context;
        this.name = name;
        this.destructiveMigrationAllowed = destructiveMigrationAllowed;
    }
}
