package unnamed;

/** A source of traces; its optional binding turns tracing on. */
public interface TracingSource {
}
