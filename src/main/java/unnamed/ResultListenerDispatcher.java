package unnamed;

/** Hands task results to the bound listeners. */
public final class ResultListenerDispatcher {
    public final ResultListenerSet listeners;

    public ResultListenerDispatcher(ResultListenerSet listeners) {
        this.listeners = listeners;
    }
}
