// Stand-in for gRPC's AbstractStub.StubFactory.
package unnamed;

/** Makes a stub of one service on a channel. */
public interface StubFactory {
    ApiContext newStub(Channel channel, CallOptions callOptions);
}
