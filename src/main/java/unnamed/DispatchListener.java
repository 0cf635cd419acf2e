package unnamed;

/** Told of the metric events an EventDispatcher hands on. */
public interface DispatchListener {
}
