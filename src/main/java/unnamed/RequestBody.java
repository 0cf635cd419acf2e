package unnamed;

/** The body of an HTTP request: its type, its length if known, and its bytes. */
public abstract class RequestBody {
    /** Null when the body has no declared type. */
    public abstract MediaType getContentType();

    /** The length in bytes, or -1 when it is not known in advance. */
    public abstract long size();

    /** Hands the body's bytes to the sink as readable sources, in order. */
    public abstract void copyTo(Sink sink);
}
