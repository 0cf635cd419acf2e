package unnamed;

/** Whether crashes are reported, and at most how many per second. */
public final class CrashConfigurations implements Configuration {
    private final int enablement;
    private final int rateLimitPerSecond;

    public CrashConfigurations(int enablement, int rateLimitPerSecond) {
        this.enablement = enablement;
        this.rateLimitPerSecond = rateLimitPerSecond;
    }

    @Override
    public final int getEnablement() {
        return enablement;
    }

    @Override
    public final int getRateLimitPerSecond() {
        return rateLimitPerSecond;
    }
}
