/*
 * Final observer of a comments fetch. When the stream completes, it turns the collected
 * comment→replies multimap into Comment entities and CommentRecord replies, each with its own
 * timestamp. It queues CommentReplyUpdater on the database to store them, then publishes the
 * multimap as success. An error publishes a failure instead. Individual items need no handling
 * here, because the multimap is filled earlier in the chain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class CommentsFetchObserver extends BaseAsyncTask {
    final CommentsLoader owner;
    final MultiMap results;

    public CommentsFetchObserver(CommentsLoader commentsLoader, MultiMap multiMap) {
        this.owner = commentsLoader;
        this.results = multiMap;
    }

    @Override // unnamed.BaseAsyncTask
    public final void onComplete() {
        CommentsLoader commentsLoader = this.owner;
        MultiMap multiMap = this.results;
        ListMultiMap listMultiMap = (ListMultiMap) multiMap;
        // Sized for every reply in the multimap.
        List list = new ArrayList<>(listMultiMap.size());
        MutableMultiMap create = ListMultiMap.create();
        long currentTimeMillis = System.currentTimeMillis();
        // Each comment and reply gets its own increasing timestamp.
        for (Sheet sheet : (Set<Sheet>) multiMap.keySet()) {
            // Example starting at 1000: comment A gets 1000 and its two replies get 1001 and 1002.
            // The next comment then starts at 1003. A comment with no replies advances the clock
            // by one.
            long j = currentTimeMillis + 1L;
            list.add(new Comment(sheet, commentsLoader.fileName, currentTimeMillis));
            for (Connection connection : (List<Connection>) listMultiMap.get(sheet)) {
                // Null replies are skipped and use no timestamp, and their comment gets no key in
                // create.
                if (connection != null) {
                    String str = sheet.name;
                    create.put(str, new CommentRecord(connection, str, j));
                    j += 1L;
                }
            }
            currentTimeMillis = j;
        }
        // The database write is queued, not awaited, so success is published before the rows are
        // stored.
        commentsLoader.galleryDatabase.execute(new CommentReplyUpdater(commentsLoader, list, create));
        // Observers receive the raw multimap, not the entities just built.
        this.owner.comments.setValue(Resource2.success(2, this.results));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onError(Throwable th) {
        this.owner.comments.setValue(Resource2.failure(2, th, null));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onSuccess(Object obj) {
        Connection connection = (Connection) obj;
    }
}
