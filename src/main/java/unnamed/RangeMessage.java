/*
 * Holds five long fields (start, end, their offsets and count), all 0 in the default instance, and
 * serves the runtime's numbered requests through dynamicMethod.
 */
package unnamed;

/** A range within a file (a video's annotated span) and its annotation count. */
public final class RangeMessage extends ProtoMessage2<RangeMessage, MessageBuilder> implements MessageOrBuilder {
    public static final RangeMessage DEFAULT_INSTANCE = new RangeMessage();
    private static volatile Parser<RangeMessage> PARSER;
    public long start;
    public long end;
    public long startOffset;
    public long endOffset;
    public long count;

    static {
        // Runs once when the class loads, after DEFAULT_INSTANCE above is built, so the registered
        // instance is never null.
        ProtoMessage2.registerDefaultInstance(RangeMessage.class, DEFAULT_INSTANCE);
    }

    private RangeMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Request 1 always answers 1, reporting the message as initialized whatever its
                // fields hold.
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RangeMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            // Stored only after the parser is fully built, so the volatile write
                            // hands a complete object to readers that skip the lock.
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
