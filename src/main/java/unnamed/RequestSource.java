/*
 * A message carrying a request's timestamp, id, type, count, status and payload, with flags
 * marking which of them are present. Its static block registers the shared default instance, which
 * dynamicMethod hands out and builds builders and parsers on.
 */
package unnamed;

/** A license request as the server sends it; flags are presence bits (8 id, 0x80 payload). */
public final class RequestSource extends ProtoMessage2<RequestSource, MessageBuilder> implements MessageOrBuilder {
    public static final RequestSource DEFAULT_INSTANCE = new RequestSource();
    public int flags;
    public long timestamp;
    public String id = "";
    public int type;
    public int count;
    public int status;
    public PayloadSource payload;

    static {
        registerDefaultInstance(RequestSource.class, DEFAULT_INSTANCE);
    }

    private RequestSource() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The code is shifted down by one before the switch. So code 1 returns 1 as a byte, code 4
        // a fresh instance, and code 7 a new parser on every call. Codes 2 and 3, and any unknown
        // code, give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new RequestSource();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
