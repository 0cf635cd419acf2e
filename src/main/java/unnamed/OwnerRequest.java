/*
 * Protocol-buffer-style message pairing a Payload2 with an ImageUrls. Either field may be null,
 * and callers then use that type's DEFAULT_INSTANCE. dynamicMethod answers the base class by
 * request number and keeps a memoized initialization flag. DEFAULT_INSTANCE is what hasRequest
 * treats as no stored request.
 */
package unnamed;

public final class OwnerRequest extends ProtoMessage2<OwnerRequest, MessageBuilder> implements MessageOrBuilder {
    public static final OwnerRequest DEFAULT_INSTANCE = new OwnerRequest();
    private static volatile Parser<OwnerRequest> parser;
    /**
     * 2 means not yet computed; the default branch of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = (byte) 2;
    public Payload2 payload;
    private int presenceBits;
    public ImageUrls imageUrls;

    static {
        ProtoMessage2.registerDefault(OwnerRequest.class, DEFAULT_INSTANCE);
    }

    private OwnerRequest() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new OwnerRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked lazy parser creation as in ImageUrls, guarded by the
                // volatile field.
                Parser parser = OwnerRequest.parser;
                if (parser == null) {
                    synchronized (OwnerRequest.class) {
                        parser = OwnerRequest.parser;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            OwnerRequest.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Request numbers without a case land here, e.g. i = 2 gives i - 1 = 1: a non-null
                // obj stores 1 and a null obj stores 0.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
