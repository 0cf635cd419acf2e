/*
 * Hands out comment data as observables. loadComments returns a fresh holder that a background
 * task on the shared executor fills. submitComment configures a replier from requestProvider and
 * lets it write its outcome into the returned holder. The DAO and provider fields are set by
 * CommentManagerFactory.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommentManager {


    public final ObservableData<LiveDataPair<List<CommentThread>, MultiMap<Sheet, Connection>>> loadComments(
        String fileName) {
        final MutableData<LiveDataPair<List<CommentThread>, MultiMap<Sheet, Connection>>> liveData = new
            MutableData<>();
        // Once the executor is shut down, the returned holder is never filled, so observers see no
        // value rather than an error.
        if (!executor.isShutdown()) {
            executor.execute(new LoadCommentsTask(this, fileName, liveData));
        }
        return liveData;
    }

    public final MutableData<Resource2<Connection>> submitComment(
        String projectId,
        String commentContent,
        String threadId,
        int selectionLength) {
        final MutableData<Resource2<Connection>> liveData = new MutableData<>();
        // The cast requires requestProvider to be an ItemUpdaterFactory; any other provider
        // throws ClassCastException. The arguments are copied to the task in order before execute.
        final CommentReplier task = ((ItemUpdaterFactory) requestProvider).get();
        task.documentId = projectId;
        task.commentId = commentContent;
        task.replyId = threadId;
        task.replyType = selectionLength;
        // load is called after all four fields are set, so the task sees the full request.
        task.load(liveData);
        return liveData;
    }


    Provider<CommentsLoader> cacheProvider;
    public Provider<MetadataLoader> fileProvider;
    public CommentDeleter mediaStore;
    public PageDeleter syncManager;

    ReplyLoader database;
    ReplyDaoBase settings;
    public ExecutorService executor;
    public Provider<CommentPoster> replyProvider;
    Provider<CommentReplier> requestProvider;
    public Provider<ImageLoader2> galleryProvider;
}
