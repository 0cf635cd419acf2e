/*
 * Reads and writes the Collaborators table through AppDatabase. A read builds a one-parameter
 * SqlQuery and hands it to the database's invalidation tracker, together with a
 * CollaboratorsCallable that maps the rows, so the result is tied to the Collaborators table. Each
 * write runs inside a database transaction. Prepared write statements come from LeasedValueHolder
 * fields created once in the constructor, and each leased statement must be released after use.
 */
package unnamed;

import java.util.List;

public final class CollaboratorDaoImpl extends CollaboratorDao {

  public final AppDatabase database;
  private final InsertionAdapter<Collaborator> insertAdapter;
  public final LeasedValueHolder updateQuery;
  public final LeasedValueHolder deleteByProjectQuery;
  public final LeasedValueHolder clearAllQuery;

  public CollaboratorDaoImpl(AppDatabase database) {
    this.database = database;
    this.insertAdapter = new CollaboratorInsertAdapter(database);
    this.clearAllQuery = new CollaboratorDeleteAdapter(database);
    this.updateQuery = new UpdateCollaboratorQuery(database);
    this.deleteByProjectQuery = new DeleteCollaboratorsByProjectQuery(database);
  }

  @Override
  public final ObservableResult<List<Collaborator>> loadCollaborators(final String projectName) {
    // Rows are ordered by permissionLevel descending, then displayName ascending. A null
    // projectName binds NULL, and because projectName=NULL is never true in SQL, no rows match.
    final SqlQuery statement = SqlQuery.acquire("SELECT * FROM Collaborators WHERE projectName=? ORDER BY permissionLevel DESC, displayName ASC", 1);
    int stringBindingIndex = 1;
    if (projectName == null) {
      statement.bindNull(stringBindingIndex);
    }
    else {
      statement.bindString(stringBindingIndex, projectName);
    }
    return this.database.invalidationTracker.createLiveData(new String[]{"Collaborators"}, false, new CollaboratorsCallable(this, statement));
  }

  @Override
  public final void insertCollaborators(final List<Collaborator> collaborators) {
    this.database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction closes the
    // transaction without the success mark.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(collaborators);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void updateEmail(Collaborator2 collaborator, String displayName, PermissionLevel permissionLevel, String collaboratorName) {
    this.database.assertNotSuspendingTransaction();
    // The leased statement is returned in the finally block, after endTransaction, so it is
    // released even when the update throws.
    SqliteStatement statement = this.updateQuery.acquire();
    // Bound in the order of UpdateCollaboratorQuery's placeholders; null strings bind as NULL.
    statement.bindBlob(1, ProtoConverter2.collaboratorToBytes(collaborator));
    if (displayName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, displayName);
    }
    statement.bindLong(3, ProtoConverter2.stateToNumber(permissionLevel));
    if (collaboratorName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, collaboratorName);
    }
    this.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateQuery.release(statement);
    }
  }
}
