/*
 * Maps failures to integer codes for reporting, and detail-type numbers to action names, using
 * fixed chains of instanceof checks and a switch. sqliteErrorCode covers Android SQLite
 * exceptions. errorCode covers any Throwable by checking a few known types and then walking the
 * cause chain. actionName turns a small integer into a label. None of the methods keep state.
 */
package unnamed;

import android.database.sqlite.SQLiteAbortException;
import android.database.sqlite.SQLiteAccessPermException;
import android.database.sqlite.SQLiteBindOrColumnIndexOutOfRangeException;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDatatypeMismatchException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteMisuseException;
import android.database.sqlite.SQLiteOutOfMemoryException;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.database.sqlite.SQLiteTableLockedException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class ErrorCodes {
    /**
     * Checks run top to bottom and the first matching type decides the code. The database-locked
     * and table-locked exceptions both yield 7. Any SQLiteException not listed, including the base
     * class itself, yields 2.
     */
    public static int sqliteErrorCode(SQLiteException e) {
        if (e instanceof SQLiteAbortException) {
            return 5;
        }
        if (e instanceof SQLiteAccessPermException) {
            return 4;
        }
        if (e instanceof SQLiteBindOrColumnIndexOutOfRangeException) {
            return 26;
        }
        if (e instanceof SQLiteBlobTooBigException) {
            return 19;
        }
        if (e instanceof SQLiteCantOpenDatabaseException) {
            return 15;
        }
        if (e instanceof SQLiteConstraintException) {
            return 20;
        }
        if (e instanceof SQLiteDatabaseCorruptException) {
            return 12;
        }
        if (e instanceof SQLiteDatabaseLockedException) {
            return 7;
        }
        if (e instanceof SQLiteDatatypeMismatchException) {
            return 21;
        }
        if (e instanceof SQLiteDiskIOException) {
            return 11;
        }
        if (e instanceof SQLiteDoneException) {
            return 102;
        }
        if (e instanceof SQLiteFullException) {
            return 14;
        }
        if (e instanceof SQLiteMisuseException) {
            return 22;
        }
        if (e instanceof SQLiteOutOfMemoryException) {
            return 8;
        }
        if (e instanceof SQLiteReadOnlyDatabaseException) {
            return 27;
        }
        return e instanceof SQLiteTableLockedException ? 7 : 2;
    }

    /**
     * A CodedException hands its own code to MetricCodeMapper, and the three concurrency types get
     * fixed codes. Anything else is unwrapped one cause at a time, so a TimeoutException wrapped
     * in a RuntimeException still returns 8. A chain with no matching type ends at 3, and a null
     * argument throws NullPointerException at getCause.
     */
    public static int errorCode(Throwable throwable) {
        if (throwable instanceof CodedException) {
            return MetricCodeMapper.toCanonicalCode(((CodedException) throwable).code());
        }
        if (throwable instanceof TimeoutException) {
            return 8;
        }
        if (throwable instanceof InterruptedException) {
            return 5;
        }
        if (throwable instanceof CancellationException) {
            return 4;
        }
        if (throwable.getCause() != null) {
            return errorCode(throwable.getCause());
        }
        return 3;
    }

    /**
     * Values 1 to 6 have their own labels; every other value, including 0 and negatives, falls to
     * the default and returns PROCEED.
     */
    public static String actionName(int detailsType) {
        switch (detailsType) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "SHOW";
            case 3:
                return "CLICK";
            case 4:
                return "SUBMIT";
            case 5:
                return "DISMISS";
            case 6:
                return "SAVE_DRAFT";
            default:
                return "PROCEED";
        }
    }
}
