package unnamed;

/** The network metric's capture step logs under this name (see NetworkAwareBatchTask). */
final class NetworkCapture {
    static final GoogleLogger logger = GoogleLogger.k("com/google/android/libraries/performance/primes/metrics/network/NetworkCapture");

    private NetworkCapture() {
    }
}
