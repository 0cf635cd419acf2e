// Stand-in for gRPC's AbstractAsyncStub.
package unnamed;

/** A stub whose calls answer through an observer; the same base as AbstractStub. */
public abstract class AbstractAsyncStub<S extends AbstractAsyncStub<S>> extends AbstractStub<S> {
    protected AbstractAsyncStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
