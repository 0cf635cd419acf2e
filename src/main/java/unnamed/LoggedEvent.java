/*
 * Sign-in event message whose fields start at 0 and the empty string. The runtime drives it
 * through dynamicMethod, which hands out instances, builders, the default and one lazily created
 * parser.
 */
package unnamed;

/** A sign-in event: its type, source and kind numbers and the app's package name. */
public final class LoggedEvent extends ProtoMessage2<LoggedEvent, MessageBuilder> implements MessageOrBuilder {
    public static final LoggedEvent DEFAULT_INSTANCE = new LoggedEvent();
    private static volatile Parser<LoggedEvent> PARSER;
    public int bitField0;
    public int typeValue;
    public int sourceValue;
    public int kindValue;
    public String packageName = "";

    static {
        ProtoMessage2.registerDefaultInstance(LoggedEvent.class, DEFAULT_INSTANCE);
    }

    private LoggedEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method number minus one: 1 gives the byte 1, 3 message info, 4 a new instance, 5 a
        // builder, 6 the default, 7 the parser; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Message info is built from an empty string and an empty object array.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new LoggedEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and read again under the class lock, so only one parser is
                // ever stored.
                Parser<LoggedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (LoggedEvent.class) {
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
