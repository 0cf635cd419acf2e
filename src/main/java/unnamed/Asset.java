/*
 * Asset messages carry three strings and two Size2 fields; dynamicMethod gives the message runtime
 * what a numbered request asks for, with the parser made once and cached.
 */
package unnamed;

/** A file's asset: name, path, id and its image and stored sizes. */
public final class Asset extends ProtoMessage2<Asset, MessageBuilder> implements MessageOrBuilder {
    public static final Asset DEFAULT_INSTANCE = new Asset();
    private static volatile Parser<Asset> PARSER;
    public String name = "";
    public String path = "";
    public String assetId = "";
    public Size2 image;
    public Size2 size;

    static {
        // Registers the shared default instance once, when the class loads.
        ProtoMessage2.registerDefaultInstance(Asset.class, DEFAULT_INSTANCE);
    }

    private Asset() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1, so method 7 becomes case 6 and returns the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Asset();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the volatile field is read again under the class lock, so two
                // threads can never both store a parser.
                Parser<Asset> parser = PARSER;
                if (parser == null) {
                    synchronized (Asset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any other number returns null.
            default:
                return null;
        }
    }
}
