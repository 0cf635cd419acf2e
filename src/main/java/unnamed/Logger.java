package unnamed;

/** Records what an EventRouter routes. */
public interface Logger {
}
