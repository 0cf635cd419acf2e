// Stand-in for gRPC's AbstractStub, under its own name.
package unnamed;

/** Another name for the stub base, ApiContext. */
public abstract class AbstractStub<S extends AbstractStub<S>> extends ApiContext<S> {
    protected AbstractStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
