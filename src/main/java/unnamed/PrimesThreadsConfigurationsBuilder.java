/*
 * Mutable builder state whose boxed fields stay null until assigned.
 */
package unnamed;

public final class PrimesThreadsConfigurationsBuilder {
    public Integer priority;
    public Integer poolSize;
    public Boolean enableDeferredTasks;
}
