/*
 * Protocol-buffer-style message holding four URL strings, each initialized to an empty string.
 * dynamicMethod answers the base class by request number with one of: the initialized byte, schema
 * info, a new instance, a builder, the default instance, or a lazily built parser.
 * DEFAULT_INSTANCE is registered with ProtoMessage2 in the static block. It is also the value
 * hasSettings compares against to decide whether a request has any URLs.
 */
package unnamed;

public final class ImageUrls extends ProtoMessage2<ImageUrls, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ImageUrls> parser;
    /**
     * Declared before the static block so it is already built when registerDefault runs, since
     * static initializers run in textual order.
     */
    public static final ImageUrls DEFAULT_INSTANCE = new ImageUrls();
    private int presenceBits;
    public String firstUrl = "";
    public String secondUrl = "";
    public String thirdUrl = "";
    public String fourthUrl = "";

    static {
        ProtoMessage2.registerDefault(ImageUrls.class, DEFAULT_INSTANCE);
    }

    private ImageUrls() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        byte b = (byte) 1;
        switch (i - 1) {
            case 0:
                // Request 1 always answers the byte 1, unlike OwnerRequest, which returns its
                // memoized flag.
                return Byte.valueOf(b);
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ImageUrls();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes a parser built under the lock
                // visible to every thread, and the second read inside the lock keeps two threads
                // from each creating one.
                Parser parser = ImageUrls.parser;
                if (parser == null) {
                    synchronized (ImageUrls.class) {
                        parser = ImageUrls.parser;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            ImageUrls.parser = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
