package unnamed;

/**
 * A handler of one lookup step's outcome: process receives what the step produced (source) and
 * the state it was produced against.
 */
abstract class ResultHandlerBase {
    protected abstract void process(Object source, Object state);
}
