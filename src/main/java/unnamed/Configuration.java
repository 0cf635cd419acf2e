package unnamed;

/** Settings of one kind of metric. */
public interface Configuration {
    int getEnablement();

    int getRateLimitPerSecond();
}
