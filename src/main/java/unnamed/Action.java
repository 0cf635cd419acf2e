package unnamed;

/** A step with no input and no result, run when a stream ends. */
public interface Action {
    void run();
}
