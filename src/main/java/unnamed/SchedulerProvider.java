package unnamed;

/**
 * Supplies the action to run once the work completes and the consumer for its errors.
 */
public interface SchedulerProvider {
    Action getScheduler();

    Consumer<Throwable> getErrorConsumer();
}
