package unnamed;

/**
 * Fetches one comment's replies and records the comment and each reply in the multimap that
 * CommentsFetchObserver reads on completion; the replies themselves flow on.
 */
final class CommentsFetchMapper implements Function<Sheet, DeferredResult<Connection>> {
    private final MultiMap<Sheet, Connection> replies;
    private final ProjectApiClient apiClient;

    CommentsFetchMapper(MultiMap<Sheet, Connection> replies, ProjectApiClient apiClient) {
        this.replies = replies;
        this.apiClient = apiClient;
    }

    @Override
    public final DeferredResult<Connection> apply(Sheet comment) {
        // A null entry keeps the comment, in order, even without replies; the observer skips it.
        replies.put(comment, null);
        DesignsService designsService = (DesignsService) apiClient;
        DeferredResult<Connection> fetched =
                DeferredResult.create(new GalleryApiCall(designsService, comment.name, (boolean[]) null), ThreadPolicy.MISSING)
                        .then(TypeConverter.boolArray);
        return fetched.map(reply -> {
            replies.put(comment, reply);
            return reply;
        });
    }
}
