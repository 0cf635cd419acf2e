/*
 * Holds the class logger used by executor code such as the rejected execution handler.
 */
package unnamed;

public final class PrimesExecutorsModule {
    public static final ClassLogger LOGGER = ClassLogger.forClassName("com/google/android/libraries/performance/primes/PrimesExecutorsModule");
}
