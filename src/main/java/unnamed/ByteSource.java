package unnamed;

/** Another name for RequestBody, used by bodies read from a stream. */
public abstract class ByteSource extends RequestBody {
}
