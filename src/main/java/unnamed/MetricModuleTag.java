/*
 * Holds one shared logger created from a fixed class path name.
 */
package unnamed;

public final class MetricModuleTag
{
    public static final ClassLogger logger = ClassLogger.forClassName("com/google/android/libraries/performance/primes/metrics/core/PrimesCoreMetricDaggerModule");
}
