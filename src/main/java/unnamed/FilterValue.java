/*
 * Defines a message type with no fields. The static block registers its default instance with the
 * message runtime, which then queries dynamicMethod for a marker byte, empty field info, new
 * objects, a builder, the default instance or the shared parser.
 */
package unnamed;

/** ContactSearchOptions.sourceFilter; callers read none of its fields. */
public final class FilterValue extends ProtoMessage2<FilterValue, MessageBuilder> implements MessageOrBuilder {
    public static final FilterValue DEFAULT_INSTANCE = new FilterValue();
    private static volatile Parser<FilterValue> PARSER;

    static {
        ProtoMessage2.registerDefaultInstance(FilterValue.class, DEFAULT_INSTANCE);
    }

    private FilterValue() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting by one means a caller's code 7 lands on the parser case, and unmatched codes
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FilterValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FilterValue> parser = PARSER;
                // The first check skips locking once the parser exists. The second, under the
                // class lock, stops two threads from both creating one.
                if (parser == null) {
                    synchronized (FilterValue.class) {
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
