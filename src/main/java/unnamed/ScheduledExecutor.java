package unnamed;

/** ListeningScheduledExecutor under the name some callers use. */
public interface ScheduledExecutor extends ListeningScheduledExecutor {
}
