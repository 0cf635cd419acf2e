/*
 * Request message holding fileId, a string that starts empty, and version, an int that starts at
 * 0; GalleryDesignsStub.getFile sends it. The class registers its default instance when loaded,
 * and dynamicMethod returns instances, builders, field info or the one lazily made parser.
 */
package unnamed;

public final class GetFileRequest extends Message<GetFileRequest, MessageBuilder> implements MessageOrBuilder {
    public String fileId = "";
    public int version;
    /**
     * GalleryDesignsStub builds its request marshaller from this instance, and the static block
     * registers it.
     */
    public static final GetFileRequest DEFAULT_INSTANCE = new GetFileRequest();
    private static volatile Parser<GetFileRequest> PARSER;

    private GetFileRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            case 3:
                // Each call yields a distinct object; only case 5 hands out the shared default.
                return new GetFileRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<GetFileRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetFileRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                GetFileRequest.class, DEFAULT_INSTANCE);
    }
}
