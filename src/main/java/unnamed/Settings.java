package unnamed;

/** The people client's network settings: the transport its lookups go out over. */
public final class Settings {
    public final Transport transport;

    public Settings(Transport transport) {
        this.transport = transport;
    }
}
