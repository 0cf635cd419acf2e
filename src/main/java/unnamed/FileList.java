/*
 * Declares an empty message type with no fields. A generic message runtime reaches it through
 * dynamicMethod, which returns a result chosen by request code: a marker byte, empty message info,
 * a fresh instance, a builder, the shared default instance or one lazily made parser.
 */
package unnamed;

/** The (empty) answer to a delete call; callers read none of its fields. */
public final class FileList extends ProtoMessage2<FileList, MessageBuilder> implements MessageOrBuilder {
    public static final FileList DEFAULT_INSTANCE = new FileList();
    /**
     * Volatile so that the double-checked creation in dynamicMethod hands every thread a fully
     * built parser.
     */
    private static volatile Parser<FileList> PARSER;

    static {
        ProtoMessage2.registerDefaultInstance(FileList.class, DEFAULT_INSTANCE);
    }

    private FileList() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request codes are shifted down by one before matching, and any shifted value without a
        // case returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FileList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FileList> parser = PARSER;
                if (parser == null) {
                    synchronized (FileList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
