// Stand-in for gRPC's AbstractStub (the stub base).
package unnamed;

/** Base of the service stubs: the channel their calls go to and the options sent with them. */
public abstract class ApiContext<S extends ApiContext<S>> {
    public final Channel channel;
    public final CallOptions callOptions;

    protected ApiContext(Channel channel, CallOptions callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }

    /** A copy of this stub on another channel or with other options. */
    public abstract ApiContext build(Channel channel, CallOptions callOptions);

    /** The factory's stub on the given channel, with default options. */
    @SuppressWarnings("unchecked")
    public static <T extends ApiContext> T d(StubFactory factory, jxq channel) {
        return (T) factory.newStub((Channel) channel, CallOptions.DEFAULT);
    }
}
