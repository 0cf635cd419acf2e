/*
 * Pairs an Object-typed value with an int kind in public fields and serves the base class through
 * dynamicMethod. A default instance is created and registered when the class loads.
 */
package unnamed;

public final class ExtraField extends ProtoMessage2<ExtraField, MessageBuilder> implements MessageOrBuilder {
    public static final ExtraField DEFAULT_INSTANCE = new ExtraField();
    private static volatile Parser<ExtraField> PARSER;
    /**
     * Starts null and has no fixed type, so callers cast it.
     */
    public Object value;
    public int kind = 0;

    static {
        ProtoMessage2.registerDefaultInstance(ExtraField.class, DEFAULT_INSTANCE);
    }

    private ExtraField() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Rebuilt on every call: the array is not cached here, so each request for message
                // info allocates a fresh one.
                Object[] objects = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ExtraField();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Shared across all instances because PARSER is static. At most one ParserImpl is
            // stored, since the store happens only under the lock after a null check.
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ExtraField.class) {
                        Parser localParser2 = PARSER;
                        if (localParser2 == null) {
                            ParserImpl parserImpl = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl;
                            return parserImpl;
                        }
                        return localParser2;
                    }
                }
                return localParser;
            }
        }
        return null;
    }
}
