package unnamed;

/** Sends the events an EventRouter passes on. */
public interface Dispatcher {
}
