package unnamed;

/** The six comment event buses, one instance each for the whole app. */
public final class CommentsEventBuses {
    public static final CommentsEventBus FIRST = new CommentsEventBus();
    public static final CommentsEventBus SECOND = new CommentsEventBus();
    public static final CommentsEventBus THIRD = new CommentsEventBus();
    public static final CommentsEventBus FOURTH = new CommentsEventBus();
    public static final CommentsEventBus FIFTH = new CommentsEventBus();
    public static final CommentsEventBus SIXTH = new CommentsEventBus();

    private CommentsEventBuses() {
    }
}
