package unnamed;

/** Failure meaning "nothing there": owner reads fail with it and callers catch it as no result. */
public final class EmptyResult extends Exception {
    /** EntityConverter's result for a value it does not convert. */
    public static final EmptyResult EMPTY = new EmptyResult();
}
