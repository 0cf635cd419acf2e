package unnamed;

/** One of the comment event buses the switching provider hands out by id; each is a shared singleton. */
public final class CommentsEventBus {
}
