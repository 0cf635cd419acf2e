/*
 * Saves Collaborator2 lists. saveComments gives the list and a ValueFunction bound to commentId to
 * crw.B, then inserts what it returns through insertCollaborators. An empty list never touches the
 * database.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.List;

public final class CommentStore {
	private final GalleryDatabase database;
	public final CredentialsManager session;

	public final void saveComments(List<Collaborator2> list, String commentId) {
		if (!list.isEmpty()) {
			List transform = crw.B(list, new ValueFunction(commentId, (byte[]) null));
			CollaboratorDao replyDao = database.getFlowDao();
			replyDao.insertCollaborators(transform);
		}
	}

	public CommentStore(CredentialsManager session, GalleryDatabase database) {
		this.session = session;
		this.database = database;
	}
}
