package unnamed;

/**
 * The app's optional Primes binding: supplies the tag of the current screen, which the dispatcher
 * puts in front of each event's screen name.
 */
public abstract class AccountModel<T> {
    public abstract ValueSupplier<Tag> tagSupplier();
}
