/*
 * Supplies a timer sampling decision: each get() reads samplingProbability from the current
 * TimerConfigurations and returns StorageStats.shouldSample for it.
 */
package unnamed;

final class TimerSamplingProvider implements SamplingSupplier {
  private final StorageStats storageStats;
  private final Provider2 timerConfigurations;

  @Override
  public final Object get() {
    StorageStats stats = this.storageStats;
    Provider2 configurations = this.timerConfigurations;
    GoogleLogger flogger = TimerMetricRecorder.LOGGER;
    return stats.shouldSample(((TimerConfigurations) configurations.get()).samplingProbability);
  }

  public TimerSamplingProvider(StorageStats stats, Provider2 configurations) {
    this.storageStats = stats;
    this.timerConfigurations = configurations;
  }
}
