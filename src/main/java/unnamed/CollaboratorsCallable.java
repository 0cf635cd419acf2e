/*
 * Turns the rows of a bound SqlQuery into Collaborator objects for CollaboratorDaoImpl's
 * observable result. call runs the query, reads each row by column name and closes the cursor. The
 * SqlQuery itself is kept across calls and released only in finalize.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class CollaboratorsCallable implements Callable<List<Collaborator>> {
  final SqlQuery query;
  final CollaboratorDaoImpl dao;

    public CollaboratorsCallable(final CollaboratorDaoImpl dao, final SqlQuery query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    protected final void finalize() {
      // call never releases the query, so repeated calls reuse the same bound statement until this
      // object is finalized.
      query.release();
    }

    @Override
    public final List<Collaborator> call() {
      final Cursor query = CursorUtil.query(this.dao.database, this.query, false, null);
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // rather than producing partial rows.
        final int collaboratorNameCursorIndex = CursorUtil.getColumnIndexOrThrow(query, "collaboratorName");
        final int projectNameCursorIndex = CursorUtil.getColumnIndexOrThrow(query, "projectName");
        final int permissionLevelCursorIndex = CursorUtil.getColumnIndexOrThrow(query, "permissionLevel");
        final int displayNameCursorIndex = CursorUtil.getColumnIndexOrThrow(query, "displayName");
        final int collaboratorCursorIndex = CursorUtil.getColumnIndexOrThrow(query, "collaborator");
        final int timestampCursorIndex = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
        final List<Collaborator> result = new ArrayList<Collaborator>(query.getCount());

        while (query.moveToNext()) {
          // Nullable text and blob columns keep NULL as null. permissionLevel is read as an int
          // and mapped by stateFromNumber.
          final Collaborator collaborator = new Collaborator(
            ProtoConverter2.parseCollaborator(query.isNull(collaboratorCursorIndex) ? null : query.getBlob(collaboratorCursorIndex)),
            query.isNull(collaboratorNameCursorIndex) ? null : query.getString(collaboratorNameCursorIndex),
            query.isNull(projectNameCursorIndex) ? null : query.getString(projectNameCursorIndex),
            ProtoConverter2.stateFromNumber(query.getInt(permissionLevelCursorIndex)),
            query.isNull(displayNameCursorIndex) ? null : query.getString(displayNameCursorIndex),
            query.getLong(timestampCursorIndex)
          );

          result.add(collaborator);
        }
        return result;
      } finally {
        query.close();
      }
    }
}
