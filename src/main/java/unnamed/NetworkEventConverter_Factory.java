package unnamed;

/** Makes a new NetworkEventConverter on each a(). */
public final class NetworkEventConverter_Factory implements DaggerProvider<NetworkEventConverter> {
    @Override
    public final NetworkEventConverter a() {
        return new NetworkEventConverter();
    }
}
