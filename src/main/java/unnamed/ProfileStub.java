package unnamed;

/** Stub of the people profile service, made by ServiceStubFactory's kind 3. */
public final class ProfileStub extends AbstractStub {
    public ProfileStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    public final ApiContext build(Channel channel, CallOptions callOptions) {
        return new ProfileStub(channel, callOptions);
    }
}
