package unnamed;

/** A clock that reads the time elapsed since boot. */
public interface TimeProvider {
    long elapsedTime();
}
