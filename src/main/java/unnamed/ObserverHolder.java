package unnamed;

/**
 * Wraps one event consumer; the reference is final and not null-checked.
 */
public final class ObserverHolder {
    public final Consumer<? super Event> observer;
    public ObserverHolder(Consumer<? super Event> eventListener) {
        observer = eventListener;
    }
}
