package unnamed;

/** An Action run when a stream ends, however it ends. */
public interface CompletionAction extends Action {
}
