/*
 * Hands out a fresh EventConfigBuilder per call; the private constructor blocks instances.
 */
package unnamed;

/** Starts EventConfig builders. */
public final class EventConfigs {
    public static EventConfigBuilder newBuilder() {
        return new EventConfigBuilder();
    }

    private EventConfigs() {
    }
}
