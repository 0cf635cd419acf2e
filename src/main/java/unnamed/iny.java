package unnamed;

/** ListeningScheduledExecutor under the name some callers use. */
public interface iny extends ListeningScheduledExecutor {
}
