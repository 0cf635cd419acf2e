// Part of the server stand-in (GalleryServer): the GalleryCommentsApi (v2) service: comments and replies, kept in memory.
package unnamed;

public final class CommentsApiServer {
    CommentsApiServer(GalleryServer server) {
    }
}
