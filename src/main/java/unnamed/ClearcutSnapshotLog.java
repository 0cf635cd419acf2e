package unnamed;

/** Logger of the Clearcut metric snapshot builder. */
final class ClearcutSnapshotLog {
    static final ClassLogger LOGGER = ClassLogger.forClassName("com/google/android/libraries/performance/primes/transmitter/clearcut/ClearcutMetricSnapshotBuilder");

    private ClearcutSnapshotLog() {
    }
}
