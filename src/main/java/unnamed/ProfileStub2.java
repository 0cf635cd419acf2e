package unnamed;

public final class ProfileStub2 extends ServiceStub {

    public ProfileStub2(CallChannel channel, CallSettings callOptions) {
        super(channel, callOptions);
    }

    @Override
    public final BaseStub create(
            CallChannel channel, CallSettings callOptions) {
        return new ProfileStub2(channel, callOptions);
    }
}
