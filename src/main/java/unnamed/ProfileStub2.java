/*
 * A stub over a Channel and CallOptions whose build returns a new ProfileStub2 for the channel and
 * options given.
 */
package unnamed;

public final class ProfileStub2 extends AbstractStub {

    public ProfileStub2(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    public final ApiContext build(
            Channel channel, CallOptions callOptions) {
        return new ProfileStub2(channel, callOptions);
    }
}
