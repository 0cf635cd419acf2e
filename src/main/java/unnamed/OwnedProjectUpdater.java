/*
 * Loader that fetches one project by projectId, asking credentials with PermissionLevel.FORBIDDEN.
 * persist writes the result to the Projects table twice, first as RECENT and then as OWNED. Each
 * row copies the nextPageToken of a row already stored. projectId must be set before load.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

public final class OwnedProjectUpdater extends CachingLoader<Project2> {

	public String projectId;

	@Override
	protected final DeferredResult<Project2> createObservable() {
		return credentialsManager.credentials.findProject(projectId, PermissionLevel.FORBIDDEN);
	}

	@Override
	protected final void persist(Project2 project2) {
		Project previousRecent = database.getProjectDao().getFirstProject();
		// The RECENT row takes the prior first project's token and a timestamp one lower, so 1000
		// becomes 999. With no prior project, it gets a null token and the current time.
		database.getProjectDao().insertProjects(hzi.k(new Project(project2, ProjectType.RECENT,
				previousRecent != null ? previousRecent.nextPageToken : null,
				previousRecent != null ? previousRecent.timestamp + -1L : System.currentTimeMillis())));

		// Load the most recent owned project directly from the generated DAO.
		ProjectDao projectDao = database.getProjectDao();
		boolean pendingDefault = false;
		// Reads only the OWNED row with the greatest timestamp. Only its nextPageToken is used
		// below.
		az query = az.a("SELECT * FROM Projects WHERE type='OWNED' ORDER BY timestamp DESC LIMIT 1", 0);
		// The raw query goes through the implementation class, so projectDao must be a
		// ProjectDaoImpl or the cast throws ClassCastException. H is called on its database before
		// the cursor opens.
		ProjectDaoImpl projectDaoImpl = (ProjectDaoImpl) projectDao;
		projectDaoImpl.database.H();
		Cursor cursor = gq.i(projectDaoImpl.database, query, false, null);
		Project previousOwned;
		try {
			int projectNameIndex = gq.m(cursor, "projectName");
			int displayNameIndex = gq.m(cursor, "displayName");
			int projectIndex = gq.m(cursor, "project");
			int typeIndex = gq.m(cursor, "type");
			int nextPageTokenIndex = gq.m(cursor, "nextPageToken");
			int timestampIndex = gq.m(cursor, "timestamp");
			int pendingDeletionIndex = gq.m(cursor, "pendingDeletion");
			if (cursor.moveToFirst()) {
				String projectName = cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex);
				String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
				Project2 project = ProtoConverter2.parseProject(cursor.isNull(projectIndex) ? null : cursor.getBlob(projectIndex));
				ProjectType type = ProjectType.fromName(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
				previousOwned = new Project(project, type, projectName, displayName);
				previousOwned.nextPageToken = cursor.isNull(nextPageTokenIndex) ? null : cursor.getString(nextPageTokenIndex);
				previousOwned.timestamp = cursor.getLong(timestampIndex);
				previousOwned.pendingDeletion = cursor.getInt(pendingDeletionIndex) != 0 ? true : pendingDefault;
			} else {
				previousOwned = null;
			}
		} finally {
			// Cursor and query are released even if a column lookup or parse throws.
			cursor.close();
			query.c();
		}

		// The OWNED row keeps the newest prior OWNED row's nextPageToken, or null when none was
		// found, and is stamped with the current time.
		database.getProjectDao().insertProjects(hzi.k(new Project(project2, ProjectType.OWNED,
				previousOwned != null ? previousOwned.nextPageToken : null,
				System.currentTimeMillis())));
	}

	public OwnedProjectUpdater(CredentialsManager credentialsManager, GalleryDatabase database) {
		super(credentialsManager, database);
	}
}
