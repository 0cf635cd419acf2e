/*
 * Request message with pageToken, a string starting empty, and pageNumber, an int starting at 0.
 * The class registers its default instance when loaded, and dynamicMethod provides instances,
 * builders, field info and one lazily created parser.
 */
package unnamed;

public final class PageRequest extends Message<PageRequest, MessageBuilder> implements MessageOrBuilder {
    public String pageToken = "";
    /**
     * No range is enforced here; an unset pageNumber reads as 0.
     */
    public int pageNumber;
    public static final PageRequest DEFAULT_INSTANCE = new PageRequest();
    private static volatile Parser<PageRequest> PARSER;

    private PageRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            // dynamicMethod(1, null) lands here and always returns byte 1.
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            case 3:
                return new PageRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PageRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PageRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // Every caller, with or without the lock, gets the same parser.
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                PageRequest.class, DEFAULT_INSTANCE);
    }
}
