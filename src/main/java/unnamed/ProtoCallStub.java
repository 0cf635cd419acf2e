/*
 * Stub that adds no call methods; build just makes a new ProtoCallStub for the given channel and
 * options.
 */
package unnamed;

public final class ProtoCallStub extends AbstractStub {
    public ProtoCallStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    public final ApiContext build(Channel channel, CallOptions callOptions) {
        return new ProtoCallStub(channel, callOptions);
    }
}
