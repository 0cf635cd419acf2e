/*
 * Records as a message the place the people picker opened from, with a presentFields int beside
 * the value. Registration and dynamicMethod follow the other message types: the default instance,
 * builders, empty message info and one lazily made parser.
 */
package unnamed;

/** Where the people picker was opened from (the logger's entry point less one). */
public final class EntryPointInfo extends ProtoMessage2<EntryPointInfo, MessageBuilder> implements MessageOrBuilder {
    public static final EntryPointInfo DEFAULT_INSTANCE = new EntryPointInfo();
    private static volatile Parser<EntryPointInfo> PARSER;
    public int presentFields;
    /**
     * Holds the logger's code less one, so a logged code of 1 is stored as 0.
     */
    public int entryPoint;

    static {
        ProtoMessage2.registerDefaultInstance(EntryPointInfo.class, DEFAULT_INSTANCE);
    }

    private EntryPointInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EntryPointInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The class lock is taken only while PARSER is null, so later calls run without a
                // lock and only one parser is ever built.
                Parser<EntryPointInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryPointInfo.class) {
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
