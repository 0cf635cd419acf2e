/*
 * Value object for timer metric settings: an enablement code, a per-second rate limit, a sampling
 * probability and optional per-event flags, with equals, hashCode and toString derived from them.
 * createDefault returns a builder preset to 10 per second, probability 1.0f, flags absent and
 * enablement 1.
 */
package unnamed;

public final class TimerConfigurations implements Configuration {

  public int rateLimitPerSecond;
  public float samplingProbability;
  public AccountModelTarget perEventConfigurationFlags;
  private int enablement;

  /**
   * Leaves enablement at 0, which equals rejects, and the probability at 0.0f.
   */
  public TimerConfigurations() {
  }

  public static final TimerConfigurationsBuilder createDefault() {
    TimerConfigurationsBuilder timerConfigurationsBuilder = new TimerConfigurationsBuilder(null);
    timerConfigurationsBuilder.rateLimitPerSecond = 10;
    timerConfigurationsBuilder.samplingProbability = 1.0f;
    timerConfigurationsBuilder.perEventConfigurationFlags = AbsentOptional.INSTANCE;
    timerConfigurationsBuilder.enablement = 1;
    return timerConfigurationsBuilder;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof TimerConfigurations) {
      TimerConfigurations timerConfigurations = (TimerConfigurations) obj;
      int enablement = this.enablement;
      // An enablement of 0 makes equals throw NullPointerException before any field is compared.
      if (enablement == 0) {
        throw null;
      } else if (enablement == timerConfigurations.enablement && this.rateLimitPerSecond == timerConfigurations.rateLimitPerSecond && Float.floatToIntBits(this.samplingProbability) == Float.floatToIntBits(timerConfigurations.samplingProbability) && this.perEventConfigurationFlags.equals(timerConfigurations.perEventConfigurationFlags)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int enablement = this.enablement;
    Enablement.check(enablement);
    // Mixes enablement, rate limit and probability bits with multiplier 1000003; the flags add
    // only a constant, so objects whose flags differ in equals can still hash alike, which is
    // allowed.
    return ((((((enablement ^ 1000003) * 1000003) ^ this.rateLimitPerSecond) * 1000003) ^ Float.floatToIntBits(this.samplingProbability)) * 1000003) ^ 2040732332;
  }

  @Override
  public final String toString() {
    String displayString = Enablement.toDisplayString(this.enablement);
    int rateLimit = this.rateLimitPerSecond;
    float probability = this.samplingProbability;
    String flags = String.valueOf(this.perEventConfigurationFlags);
    // The four labels and the closing brace take 104 characters; the extra 26 leave room for the
    // int and float text.
    StringBuilder sb = new StringBuilder(displayString.length() + 130 + flags.length());
    sb.append("TimerConfigurations{enablement=");
    sb.append(displayString);
    sb.append(", rateLimitPerSecond=");
    sb.append(rateLimit);
    sb.append(", samplingProbability=");
    sb.append(probability);
    sb.append(", perEventConfigurationFlags=");
    sb.append(flags);
    sb.append("}");
    return sb.toString();
  }

  public TimerConfigurations(int enablement, int rateLimitPerSecond, float samplingProbability, AccountModelTarget perEventConfigurationFlags) {
    this.enablement = enablement;
    this.rateLimitPerSecond = rateLimitPerSecond;
    this.samplingProbability = samplingProbability;
    this.perEventConfigurationFlags = perEventConfigurationFlags;
  }

  @Override
  public final int getRateLimitPerSecond() {
    return this.rateLimitPerSecond;
  }

  @Override
  public final int getEnablement() {
    return this.enablement;
  }
}
