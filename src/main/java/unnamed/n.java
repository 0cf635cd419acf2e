package unnamed;

/** Something with a lifecycle that observers of a {@link u} can be bound to. */
public interface n {
    Lifecycle getLifecycle();
}
