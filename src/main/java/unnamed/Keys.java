package unnamed;

/** The shared key constants. */
public final class Keys {
    /** The default key: a provider of a Void future for each pair of strings. */
    public static final Key<Pair<String, String>, Provider<ListenableFuture<Void>>> DEFAULT_KEY = new Key<>();

    private Keys() {
    }
}
