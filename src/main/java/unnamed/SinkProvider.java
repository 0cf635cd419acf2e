package unnamed;

/** The Sink binding: the one sink the component was given. */
public final class SinkProvider extends InstanceFactory<Sink> {
    public SinkProvider(Sink sink) {
        super(sink);
    }
}
