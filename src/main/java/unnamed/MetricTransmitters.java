/*
 * Holds the set of transmitters as a provider, so the set is obtained only when get() is called,
 * plus a logger tagged with the dispatcher's class path.
 */
package unnamed;

import java.util.Set;

import javax.inject.Provider;

/** The transmitters every dispatched metric is handed to. */
public final class MetricTransmitters {
    public static final ClassLogger logger = ClassLogger.forClassName("com/google/android/libraries/performance/primes/metrics/core/MetricDispatcher");

    public final Provider<Set<Transmitter>> transmitters;

    public MetricTransmitters(Provider<Set<Transmitter>> transmitters) {
        this.transmitters = transmitters;
    }
}
