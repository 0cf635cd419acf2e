/*
 * Runnable that prepares the comments for one file and publishes them: it creates a CommentsLoader
 * for the file, queries the Comments table for that file ordered by creationTimeSeconds, pairs the
 * query result with the loader's comments and hands the pair to the callback.
 */
package unnamed;

final class LoadCommentsTask implements Runnable {
  private final CommentManager model;
  private final String fileName;
  private final x callback;
  public LoadCommentsTask(CommentManager model, String fileName, x callback) {
    this.model = model;
    this.fileName = fileName;
    this.callback = callback;
  }
  @Override
  public final void run() {
    CommentManager commentManager = model;
    String fileName = this.fileName;
    u publisher = callback;
    CommentsLoader controller = ((CommentsLoaderFactory) commentManager.cacheProvider).a();
    controller.fileName = fileName;
    ReplyLoader dao = commentManager.database;
    String sql = "SELECT * FROM Comments WHERE fileName=? ORDER BY creationTimeSeconds";
    SqlQuery statement = SqlQuery.acquire(sql, 1);
    // The single placeholder is bound at index 1; null and non-null file names take separate
    // binding calls.
    if (fileName == null) {
      statement.f(1);
    } else {
      statement.i(1, fileName);
    }
    // The query is tied to both the Replies and Comments table names, not only the table it
    // selects from.
    u publisherPd = dao.database.invalidationTracker.createLiveData(new String[] {"Replies", "Comments"}, true, new CommentQueryCallable(dao, statement, null));
    x itemsLD = controller.comments;
    LiveDataPair ldp = new LiveDataPair(publisherPd, itemsLD);
    // fetch runs after the loader's comments have been captured in the pair and before the pair is
    // published.
    controller.fetch();
    publisher.g(ldp);
  }
}
