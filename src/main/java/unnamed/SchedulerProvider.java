package unnamed;

/**
 * Supplies the scheduler and the error consumer to use with it.
 */
public interface SchedulerProvider {
    kne getScheduler();

    kng<Throwable> getErrorConsumer();
}
