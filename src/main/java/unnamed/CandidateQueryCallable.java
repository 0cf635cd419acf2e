/*
 * Turns each cursor row of a joined contact-and-token query into a CandidateRow, building the
 * contact side and the token side separately and leaving a side null when all its columns are
 * null. The cursor is closed in finally, even when a column is missing or reading a row fails.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one contact search query (the four search shapes of ContactSearchFunction's grouped path;
 * the array argument of each constructor only picks the overload) and reads its rows. The
 * statement is released by the future that runs this (QueryFutures), not here.
 */
final class CandidateQueryCallable implements Callable<List<CandidateRow>> {
    private final ContactDaoImpl dao;
    private final BoundQuery statement;
    private final CancellationSignal signal;

    CandidateQueryCallable(ContactDaoImpl dao, BoundQuery statement, CancellationSignal signal, float[] unused) {
        this(dao, statement, signal);
    }

    CandidateQueryCallable(ContactDaoImpl dao, BoundQuery statement, CancellationSignal signal, byte[] unused) {
        this(dao, statement, signal);
    }

    CandidateQueryCallable(ContactDaoImpl dao, BoundQuery statement, CancellationSignal signal, char[] unused) {
        this(dao, statement, signal);
    }

    CandidateQueryCallable(ContactDaoImpl dao, BoundQuery statement, CancellationSignal signal, int[] unused) {
        this(dao, statement, signal);
    }

    private CandidateQueryCallable(ContactDaoImpl dao, BoundQuery statement, CancellationSignal signal) {
        this.dao = dao;
        this.statement = statement;
        this.signal = signal;
    }

    /** Reads the rows as the search's synchronous path does: a contact and its best token each. */
    @Override
    public final List<CandidateRow> call() {
        Cursor cursor = RoomHelpers.query(dao.db, statement, false, signal);
        try {
            // Column indexes are resolved once by name before the loop; a missing column throws
            // here, before any row is read.
            int contactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_id");
            int contactAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_affinity");
            int contactTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_type");
            int protoBytesIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_proto_bytes");
            int tokenContactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_contact_id");
            int tokenValueIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_value");
            int tokenAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_affinity");
            int fieldTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_field_type");
            // Sized from the row count so the list need not grow; each row adds exactly one
            // CandidateRow, even when both of its sides are null.
            List<CandidateRow> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ScoredCandidate candidate = null;
                // The contact side is skipped only when all four of its columns are null; any one
                // non-null column builds a ScoredCandidate, with type and proto bytes passed as
                // null when their own columns are null.
                if (!(cursor.isNull(contactIdIndex) && cursor.isNull(contactAffinityIndex) && cursor.isNull(contactTypeIndex) && cursor.isNull(protoBytesIndex))) {
                    String contactType = cursor.isNull(contactTypeIndex) ? null : cursor.getString(contactTypeIndex);
                    // ByteData.copyOf copies the blob into a ByteString, or keeps null for a row
                    // with no proto bytes; ContactType.fromName gets the type name, which may be
                    // null.
                    candidate = new ScoredCandidate(cursor.getLong(contactIdIndex), cursor.getDouble(contactAffinityIndex),
                            ContactType.fromName(contactType), ByteData.copyOf(cursor.isNull(protoBytesIndex) ? null : cursor.getBlob(protoBytesIndex)));
                }
                AffinityEntry token = null;
                // The token side follows the same rule: token stays null only when all four token
                // columns are null, and the field type string is mapped through
                // AffinityEntry.toSourceType.
                if (!(cursor.isNull(tokenContactIdIndex) && cursor.isNull(tokenValueIndex) && cursor.isNull(tokenAffinityIndex) && cursor.isNull(fieldTypeIndex))) {
                    String tokenValue = cursor.isNull(tokenValueIndex) ? null : cursor.getString(tokenValueIndex);
                    String fieldType = cursor.isNull(fieldTypeIndex) ? null : cursor.getString(fieldTypeIndex);
                    token = new AffinityEntry(cursor.getLong(tokenContactIdIndex), tokenValue, cursor.getDouble(tokenAffinityIndex),
                            AffinityEntry.toSourceType(fieldType));
                }
                rows.add(new CandidateRow(token, candidate));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }
}
