/*
 * Pairs an int type with an Object-typed value in public fields and serves the base class through
 * dynamicMethod. The default instance is built and registered when the class loads. Its parser is
 * created on first request and then reused.
 */
package unnamed;

public final class ProfileValue extends ProtoMessage2<ProfileValue, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileValue DEFAULT_INSTANCE = new ProfileValue();
    private static volatile Parser<ProfileValue> PARSER;
    public int type = 0;
    /**
     * Starts null, and its runtime type is not fixed by this declaration.
     */
    public Object value;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileValue.class, DEFAULT_INSTANCE);
    }

    private ProfileValue() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Constant 1, since no memoized state is kept.
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lock only while PARSER is null. The second read inside the lock stops two
                // threads from each storing a parser.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileValue.class) {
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
