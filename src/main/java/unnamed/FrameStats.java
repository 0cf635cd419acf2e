/*
 * A message type holding one public long field, frameCount. dynamicMethod answers the message
 * base's numbered requests. Depending on the code, it returns the shared default instance, a new
 * empty instance, a builder over the default, or the single parser built lazily for this class.
 */
package unnamed;

/** A file's frame statistics (a prototype's frame count). */
public final class FrameStats extends ProtoMessage2<FrameStats, MessageBuilder> implements MessageOrBuilder {
    public static final FrameStats DEFAULT_INSTANCE = new FrameStats();
    private static volatile Parser<FrameStats> PARSER;
    public long frameCount;

    static {
        // Runs once, when the class is initialized, so the default instance is registered before
        // any static member is used.
        ProtoMessage2.registerDefaultInstance(FrameStats.class, DEFAULT_INSTANCE);
    }

    private FrameStats() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The code is shifted down by one, so method 1 reaches case 0. Method 2 and any code not
        // listed get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FrameStats();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set. The
                // recheck under the class lock stops two racing threads from each publishing their
                // own parser.
                Parser<FrameStats> parser = PARSER;
                if (parser == null) {
                    synchronized (FrameStats.class) {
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
