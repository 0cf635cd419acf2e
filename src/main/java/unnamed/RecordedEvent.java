package unnamed;

/** A one-off event the app reports through Primes, by name. */
public final class RecordedEvent {
    public final String name;

    public RecordedEvent(String name) {
        this.name = name;
    }
}
