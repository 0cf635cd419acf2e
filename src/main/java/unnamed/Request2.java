package unnamed;

/** An autocomplete request session as its owners see it; MutableRequest is the one kind. */
public abstract class Request2 {
}
