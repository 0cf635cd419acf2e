/*
 * Loader that posts a reply of kind replyType to comment commentId. createObservable picks the
 * request from replyType. persist saves the returned Connection as a CommentRecord, and for
 * resolve and reopen types it also updates the cached comment's resolved state and the document's
 * file bounds. The public fields must be set before load.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class CommentReplier extends CachingLoader<Connection> {

	private static final String tag = CommentReplier.class.getSimpleName();

	public String documentId;
	public String commentId;
	public String replyId;
	public int replyType;

	/**
	 * Looks up the cached Comment by commentId and only logs if it is missing. When the state
	 * differs, it rebuilds commentProto through a builder with enabled set to isResolved, so the
	 * row flag and the proto agree. update runs even when nothing changed.
	 */
	private void updateResolution(boolean isResolved) {
		CommentDaoBase replyDao = database.getReplyDao();
		Comment comment = replyDao.findByName(commentId);
		if (comment == null) {
			Log.e(tag, "Error loading the comment entity for a resolution update. Comment was null.");
			return;
		}
		if (comment.resolved != isResolved) {
			comment.resolved = isResolved;
			Sheet sheet = comment.commentProto;
			jbp clone = (jbp) sheet.F(5);
			clone.mergeFrom(sheet);
			if (clone.c) {
				clone.i();
				clone.c = false;
			}
			jbp messageBuilder = clone;

			Sheet sheet2 = (Sheet) messageBuilder.b;
			Sheet defaultInstance = Sheet.DEFAULT_INSTANCE;
			sheet2.enabled = isResolved;
			comment.commentProto = (Sheet) messageBuilder.o();
		}
		replyDao.update(hzi.k(comment));
	}

	@Override
	protected final DeferredResult<Connection> createObservable() {
		DeferredResult<Connection> result;
		DesignsService designsService;
		int i = replyType;
		// reply type values start at 2; 0 is not a valid value
		if (i == 0) {
			throw null;
		}
		// Types 2 and 3 send a ReplyCall with replyId. Type 4 sends a GalleryApiCall passed
		// through TypeConverter.floatArray, and type 5 one through TypeConverter.byteMatrix. For
		// example, replyType 4 gives i - 2 = 2. Any other nonzero value, such as 1 giving -1,
		// reaches default.
		switch (i - 2) {
			case 0:
			case 1:
				ProjectApiClient apiClient = credentialsManager.credentials;

				designsService = (DesignsService) apiClient;

				result = DeferredResult.d(new ReplyCall(designsService, commentId, replyId, null), BackpressureMode.MISSING)
										.z(apiClient.createRetryHandler(designsService.store))
										.F(30000L, TimeUnit.MILLISECONDS).E(kto.b());
				break;
			case 2:
				apiClient = credentialsManager.credentials;
				designsService = (DesignsService) apiClient;
				result = DeferredResult.d(new GalleryApiCall(designsService, commentId,
						(byte[][]) null), BackpressureMode.MISSING).v(TypeConverter.floatArray)
						.z(apiClient.createRetryHandler(designsService.store)).F(30000L, TimeUnit.MILLISECONDS)
						.E(kto.b());
				break;
			case 3:
				apiClient = credentialsManager.credentials;
				designsService = (DesignsService) apiClient;
				result = DeferredResult.d(new GalleryApiCall(designsService, commentId,
						(char[][]) null), BackpressureMode.MISSING).v(TypeConverter.byteMatrix)
						.z(apiClient.createRetryHandler(designsService.store)).F(30000L, TimeUnit.MILLISECONDS)
						.E(kto.b());
				break;
			default:
				String str3;
				i = replyType;
				switch (i) {
					case 2:
						str3 = "UNSPECIFIED";
						break;
					case 3:
						str3 = "USER_GENERATED_CONTENT";
						break;
					case 4:
						str3 = "RESOLVE";
						break;
					case 5:
						str3 = "REOPEN";
						break;
					default:
						str3 = "UNRECOGNIZED";
				}
				String str2 = "Unknown reply type ";
				String valueOf = String.valueOf(str3);
				if (valueOf.length() != 0) {
					valueOf = str2.concat(valueOf);
				} else {
					valueOf = new String(str2);
				}

				// The exception is handed to DeferredResult.g and returned, not thrown here.
				result = DeferredResult.g(new IllegalArgumentException(valueOf));
		}
		return result;
	}

	@Override
	protected final void persist(Connection connection) {
		database.getInspectLayerDao().insert(hzi.k(
				new CommentRecord(connection, commentId, System.currentTimeMillis())));
		// RESOLVE (4) marks the comment resolved and passes -1 for documentId; REOPEN (5) clears
		// the flag and passes +1. Other types only store the record.
		if (replyType == 4) {
			updateResolution(true);
			FileStore.adjustFileBounds(database.getFileDao(), documentId, 0, -1);
		} else if (replyType == 5) {
			updateResolution(false);
			FileStore.adjustFileBounds(database.getFileDao(), documentId, 0, 1);
		}

	}

	public CommentReplier(CredentialsManager credentialsManager, GalleryDatabase database) {
		super(credentialsManager, database);
	}
}
