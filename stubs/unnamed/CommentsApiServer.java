// Part of the server stand-in (GalleryServer): the GalleryCommentsApi (v2) service: comments and replies, kept in memory.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class CommentsApiServer {
    private static final String SERVICE = "google.internal.gallery.comments.v2.GalleryCommentsApi";
    // Kinds (Connection.weight) of the replies that resolving and reopening leave; a written one is 1.
    private static final int RESOLVED = 2, REOPENED = 3;

    /** Comments by name, "<file>/comments/<id>", in the order they came. */
    public final Map<String, Sheet> comments = new LinkedHashMap<>();
    /** Replies by name, "<comment>/replies/<id>", in the order they came. */
    public final Map<String, Connection> replies = new LinkedHashMap<>();
    /** By file, the number its last annotated comment got; the marker and the row show it (insets.flags). */
    private final Map<String, Integer> annotations = new HashMap<>();

    CommentsApiServer(GalleryServer server) {
        serve(server, "ListComments", ListCommentsRequest.DEFAULT_INSTANCE, request -> {
            MessageBuilder<ListCommentsResponse> response = ListCommentsResponse.DEFAULT_INSTANCE.createBuilder();
            response.instance.design = new ProtoArrayList<>(10);
            comments.forEach((name, comment) -> {
                if (name.startsWith(request.name + "/comments/")) {
                    response.instance.design.add(comment);
                }
            });
            return response.build();
        });
        serve(server, "ListReplies", ListRepliesRequest.DEFAULT_INSTANCE, request -> {
            MessageBuilder<ListRepliesResponse> response = ListRepliesResponse.DEFAULT_INSTANCE.createBuilder();
            response.instance.version = new ProtoArrayList<>(10);
            replies.forEach((name, reply) -> {
                if (name.startsWith(request.name + "/replies/")) {
                    response.instance.version.add(reply);
                }
            });
            return response.build();
        });
        // The comment names its file in label; the answer is the stored comment, with its name and creation,
        // and with its box, if it has one, numbered after the file's earlier ones.
        serve(server, "CreateComment", CreateCommentRequest.DEFAULT_INSTANCE, request -> {
            MessageBuilder<Sheet> comment = request.comment.toBuilder();
            comment.instance.name = request.comment.label + "/comments/" + GalleryServer.newId();
            comment.instance.source = created();
            comment.instance.insets = numbered(request.comment.label, request.comment.insets, null);
            Sheet created = comment.build();
            comments.put(created.name, created);
            return created;
        });
        serve(server, "UpdateComment", CommentUpdateRequest.DEFAULT_INSTANCE, request -> {
            MessageBuilder<Sheet> comment = comment(request.comment.name).toBuilder();
            for (String path : request.updateMask.paths) {
                if (path.equals("content")) {
                    comment.instance.notes = request.comment.notes;
                } else if (path.equals("annotation")) {
                    comment.instance.insets = numbered(comment.instance.label, request.comment.insets, comment.instance.insets);
                }
            }
            Sheet updated = comment.build();
            comments.put(updated.name, updated);
            return updated;
        });
        serve(server, "DeleteComment", DeleteCommentRequest.DEFAULT_INSTANCE, request -> {
            if (comments.remove(request.name) == null) {
                throw GalleryServer.error(StatusCode.NOT_FOUND, request.name);
            }
            replies.keySet().removeIf(name -> name.startsWith(request.name + "/replies/"));
            return FileList.DEFAULT_INSTANCE;
        });
        serve(server, "ResolveComment", ResolveCommentRequest.DEFAULT_INSTANCE, request -> resolve(request.name, true));
        serve(server, "ReopenComment", ReopenCommentRequest.DEFAULT_INSTANCE, request -> resolve(request.name, false));
        serve(server, "CreateReply", CreateReplyRequest.DEFAULT_INSTANCE, request -> {
            comment(request.parent);
            return reply(request.parent, request.reply.targetName, request.reply.weight);
        });
        serve(server, "UpdateReply", ReplyUpdateRequest.DEFAULT_INSTANCE, request -> {
            Connection stored = replies.get(request.reply.sourceName);
            if (stored == null) {
                throw GalleryServer.error(StatusCode.NOT_FOUND, request.reply.sourceName);
            }
            MessageBuilder<Connection> reply = stored.toBuilder();
            if (request.updateMask.paths.contains("content")) {
                reply.instance.targetName = request.reply.targetName;
            }
            Connection updated = reply.build();
            replies.put(updated.sourceName, updated);
            return updated;
        });
        serve(server, "DeleteReply", DeleteReplyRequest.DEFAULT_INSTANCE, request -> {
            if (replies.remove(request.name) == null) {
                throw GalleryServer.error(StatusCode.NOT_FOUND, request.name);
            }
            return FileList.DEFAULT_INSTANCE;
        });
    }

    // Calls come on several threads; one at a time keeps the maps and their order whole.
    private <Q extends ProtoMessage2<?, ?>> void serve(GalleryServer server, String method, Q request, Function<Q, ProtoMessage2<?, ?>> handler) {
        server.serve(SERVICE, method, request, q -> {
            synchronized (this) {
                return handler.apply(q);
            }
        });
    }

    private Sheet comment(String name) {
        Sheet comment = comments.get(name);
        if (comment == null) {
            throw GalleryServer.error(StatusCode.NOT_FOUND, name);
        }
        return comment;
    }

    /** The box with the number of the one it replaces, or, if none, the file's next number; no box stays none. */
    private Insets numbered(String file, Insets box, Insets replaced) {
        if (box == null) {
            return null;
        }
        MessageBuilder<Insets> numbered = box.toBuilder();
        numbered.instance.flags = replaced != null ? replaced.flags : annotations.merge(file, 1, Integer::sum);
        return numbered.build();
    }

    /** Marks the comment resolved or open; the thread gets a reply that says so, which is the answer. */
    private ReplyEnvelope resolve(String name, boolean resolved) {
        MessageBuilder<Sheet> comment = comment(name).toBuilder();
        comment.instance.enabled = resolved;
        comments.put(name, comment.build());
        MessageBuilder<ReplyEnvelope> response = ReplyEnvelope.DEFAULT_INSTANCE.createBuilder();
        response.instance.connection = reply(name, "", resolved ? RESOLVED : REOPENED);
        return response.build();
    }

    private Connection reply(String comment, String content, int kind) {
        MessageBuilder<Connection> reply = Connection.DEFAULT_INSTANCE.createBuilder();
        reply.instance.sourceName = comment + "/replies/" + GalleryServer.newId();
        reply.instance.targetName = content;
        reply.instance.weight = kind;
        reply.instance.start = created();
        Connection created = reply.build();
        replies.put(created.sourceName, created);
        return created;
    }

    /** A creation stamp: the time, in seconds, and the caller as author (name shown, and email the edit menu matches). */
    private static Link2 created() {
        MessageBuilder<StyleMessage> time = StyleMessage.DEFAULT_INSTANCE.createBuilder();
        time.instance.seconds = System.currentTimeMillis() / 1000;
        MessageBuilder<Settings2> author = Settings2.DEFAULT_INSTANCE.createBuilder();
        author.instance.theme = GalleryServer.caller();
        author.instance.locale = GalleryServer.caller();
        MessageBuilder<Link2> created = Link2.DEFAULT_INSTANCE.createBuilder();
        created.instance.source = time.build();
        created.instance.target = author.build();
        return created.build();
    }
}
