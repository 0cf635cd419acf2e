package unnamed;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement under the name the database and leased statements use; see SqlStatement. */
public final class SqliteStatement extends SqlStatement {
    SqliteStatement(SQLiteStatement statement) {
        super(statement);
    }
}
