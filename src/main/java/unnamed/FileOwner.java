/*
 * Declares an empty message type that a generic message runtime drives through dynamicMethod. By
 * request code, it returns a marker byte, a new instance, a builder, the registered default
 * instance or a parser.
 */
package unnamed;

/** FileSpec's version part; no caller sets or reads its fields. */
public final class FileOwner extends ProtoMessage2<FileOwner, MessageBuilder> implements MessageOrBuilder {
    public static final FileOwner DEFAULT_INSTANCE = new FileOwner();
    static {
        registerDefaultInstance(FileOwner.class, DEFAULT_INSTANCE);
    }

    private FileOwner() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FileOwner();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Nothing is cached here, so each parser request builds a new parser.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
