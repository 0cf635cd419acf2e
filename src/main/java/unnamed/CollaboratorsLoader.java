/*
 * Decides, when run, whether the collaborator list of the owner's project must be fetched again.
 * It reads the oldest stored Collaborator row of that project. If that row is younger than
 * CacheDurations.SHORT_AGE_MS it returns without doing anything. Otherwise, or when no row exists,
 * it calls the owner's refreshCollaborators, which reports through the owner's resultObserver.
 */
package unnamed;

import android.database.Cursor;

public final class CollaboratorsLoader implements Runnable {

  private final CollaboratorsRepository owner;

  @Override
  public final void run() {
    CollaboratorsRepository me = owner;
    CollaboratorDao dao = me.database.getFlowDao();
    String projectName = owner.projectName;

    Collaborator first = null;
    // ASC with LIMIT 1 picks the oldest row, so the stored list counts as fresh only while its
    // earliest entry does; saveCollaborators gives the first entry the smallest timestamp.
    String sql = "SELECT * FROM Collaborators WHERE projectName=? ORDER BY timestamp ASC LIMIT 1";
    SqlQuery query = SqlQuery.acquire(sql, 1);
    // A null project name is bound as SQL NULL, and projectName=NULL matches no row, so that case
    // always ends in a refresh.
    if ((projectName == null)) {
      query.bindNull(1);
    } else {
      query.bindString(1, projectName);
    }
    CollaboratorDaoImpl daoImpl = (CollaboratorDaoImpl)dao;
    daoImpl.database.assertNotSuspendingTransaction();
    AppDatabase db = daoImpl.database;

    Cursor cursor = CursorUtil.query(db, query, false, null);

    try {
      int collaboratorNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "collaboratorName");
      int projectNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "projectName");
      int permLevelIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissionLevel");
      int displayNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
      int collabIdx = CursorUtil.getColumnIndexOrThrow(cursor, "collaborator");
      int tsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");

      if (cursor.moveToFirst()) {
        String collaboratorName = cursor.isNull(collaboratorNameIdx) ? null : cursor.getString(collaboratorNameIdx);
        String projName = cursor.isNull(projectNameIdx) ? null : cursor.getString(projectNameIdx);
        int permIdx = cursor.getInt(permLevelIdx);
        PermissionLevel permissionLevel = ProtoConverter2.stateFromNumber(permIdx);
        String displayName = cursor.isNull(displayNameIdx) ? null : cursor.getString(displayNameIdx);
        byte[] collaboratorBytes = cursor.isNull(collabIdx) ? null : cursor.getBlob(collabIdx);
        Collaborator2 collaboratorProto = ProtoConverter2.parseCollaborator(collaboratorBytes);
        long ts = cursor.getLong(tsIdx);
        first = new Collaborator(collaboratorProto, collaboratorName, projName, permissionLevel, displayName, ts);
      }
    } finally {
      // Cursor and query are freed even when a column lookup or proto parse throws.
      cursor.close();
      query.release();
    }
    Collaborator ex = first;
    if (ex != null) {
      long ts = ex.timestamp;
      long thr = CacheDurations.SHORT_AGE_MS;
      long limit = ts + thr;
      long now = System.currentTimeMillis();
      // Example: a row stamped 1000 with SHORT_AGE_MS of 500 skips the refresh up to time 1500
      // inclusive and refreshes from 1501 on.
      if (now <= limit) {
        return;
      }
    }
    CollaboratorsRepository obs = owner;
    obs.refreshCollaborators();
  }

  public CollaboratorsLoader(CollaboratorsRepository owner) {
    this.owner = owner;
  }
}
