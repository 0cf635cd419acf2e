package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * The open SQLite database, as the schema delegate and the database class use it; h runs one
 * statement.
 */
public final class ady {
    final SQLiteDatabase db;

    ady(SQLiteDatabase db) {
        this.db = db;
    }

    public final void h(String sql) {
        execSQL(sql);
    }

    public final void execSQL(String sql) {
        db.execSQL(sql);
    }

    public final Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }

    /** Runs the query with its bound values, which the cursor factory binds by type. */
    public final Cursor query(SqlQuery query, CancellationSignal signal) {
        return db.rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, new String[0], null, signal);
    }

    public final SqliteStatement compileStatement(String sql) {
        return new SqliteStatement(db.compileStatement(sql));
    }

    public final void beginTransaction() {
        db.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public final void endTransaction() {
        db.endTransaction();
    }

    public final boolean inTransaction() {
        return db.inTransaction();
    }
}
