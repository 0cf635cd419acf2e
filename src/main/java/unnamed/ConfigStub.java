package unnamed;

/** Stub of the comments service (GalleryCommentsApi); its calls are made by GalleryApiCall and ReplyCall. */
public final class ConfigStub extends AbstractStub {
    public ConfigStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    public final ApiContext build(Channel channel, CallOptions callOptions) {
        return new ConfigStub(channel, callOptions);
    }
}
