/*
 * Loader that creates a comment. createObservable wraps a CreateCommentCall for commentId and
 * comment, with a retry handler from the client and 30000 ms (30 seconds) passed to F. persist
 * stores the returned Sheet as a Comment row stamped with the current time, then passes commentId
 * with 1, 1 to FileStore.adjustFileBounds. commentId and comment must be set before load.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class CommentPoster extends CachingLoader<Sheet> {

	public Sheet comment;
	public String commentId;

	@Override
	protected final DeferredResult<Sheet> createObservable() {
		ProjectApiClient apiClient = credentialsManager.credentials;
		DeferredResult<Sheet> result = DeferredResult.d(
				new CreateCommentCall((DesignsService) apiClient, this.commentId, this.comment), BackpressureMode.MISSING)
				.z(apiClient.createRetryHandler(((DesignsService) apiClient).store))
				.F(30000L, TimeUnit.MILLISECONDS).E(kto.b());
		return result;
	}

	@Override
	protected final void persist(Sheet sheet) {
		database.getReplyDao().insert(hzi.k(
				new Comment(sheet, this.commentId, System.currentTimeMillis())));
		FileStore.adjustFileBounds(database.getFileDao(), commentId, 1, 1);
	}

	public CommentPoster(CredentialsManager credentialsManager, GalleryDatabase database) {
		super(credentialsManager, database);
	}
}
