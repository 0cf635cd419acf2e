/*
 * Wraps one compiled SQLiteStatement and passes each bind and execute call straight to it. Values
 * must be bound before the execute call that should use them, and close releases the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/** A compiled INSERT, UPDATE or DELETE; indexes are 1-based as in SQLite. */
public class SqlStatement extends ael {
    private final SQLiteStatement statement;

    SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public final void execute() {
        statement.execute();
    }

    public final int executeUpdateDelete() {
        // Returns the number of rows changed by the UPDATE or DELETE, as SQLiteStatement reports
        // it.
        return statement.executeUpdateDelete();
    }

    public final long executeInsert() {
        // Returns the new row's ID, or -1 when SQLite reports that the insert failed.
        return statement.executeInsert();
    }

    public final void close() {
        // Closes the wrapped statement; the wrapper can't run again after this.
        statement.close();
    }
}
