package unnamed;

/** Settings of a profiling metric; the highest priority one is used. */
public interface ProfilingConfiguration {
    int getEnablement();

    int getPriority();
}
