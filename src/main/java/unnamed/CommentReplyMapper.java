/*
 * Pass-through mapping step: each Connection given to apply is stored under this instance's one
 * Sheet in the shared multimap.
 */
package unnamed;

final class CommentReplyMapper implements Function {
    private final MultiMap replyStore;
    private final Sheet commentName;

    public CommentReplyMapper(MultiMap multiMap, Sheet sheet) {
        this.replyStore = multiMap;
        this.commentName = sheet;
    }

    @Override // unnamed.ItemMapper
    public final Object apply(Object obj) {
        MultiMap multiMap = this.replyStore;
        Sheet sheet = this.commentName;
        Connection connection = (Connection) obj;
        int flag = CommentsLoader.FLAG_NONE;
        // The same Connection is returned, so the chain downstream receives the value unchanged.
        multiMap.put(sheet, connection);
        return connection;
    }
}
