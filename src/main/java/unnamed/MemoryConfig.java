package unnamed;

/**
 * How memory samples are taken: whether to collect garbage first, whether every process of the app
 * is sampled or only this one, and the extension attached to each metric.
 */
public final class MemoryConfig implements ProfilingConfiguration {
    public final int enablement;
    public final boolean forceGc;
    public final boolean allProcesses;
    public final AccountModelTarget metricExtension;

    public MemoryConfig(int enablement, boolean forceGc, boolean allProcesses, AccountModelTarget metricExtension) {
        this.enablement = enablement;
        this.forceGc = forceGc;
        this.allProcesses = allProcesses;
        this.metricExtension = metricExtension;
    }

    @Override
    public final int getEnablement() {
        return enablement;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
