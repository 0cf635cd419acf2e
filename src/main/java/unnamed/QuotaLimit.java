/*
 * Holds min and max ints plus a private flags field, and serves the base class through
 * dynamicMethod. Its message-info array includes FieldVerifiers.QUOTA_LIMIT and a QuotaLimitType
 * verifier. The default instance is registered at class load, and the parser is built once.
 */
package unnamed;

public final class QuotaLimit extends ProtoMessage2<QuotaLimit, MessageBuilder> implements MessageOrBuilder {
    public static final QuotaLimit DEFAULT_INSTANCE = new QuotaLimit();
    private static volatile Parser<QuotaLimit> PARSER;
    /**
     * Private, so nothing outside this class reads or writes it directly.
     */
    private int flags;
    public int min;
    public int max;

    static {
        ProtoMessage2.registerDefaultInstance(QuotaLimit.class, DEFAULT_INSTANCE);
    }

    private QuotaLimit() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // QuotaLimitType.verifier() is called every time this case runs.
                Object[] objects = new Object[]{"", "", FieldVerifiers.QUOTA_LIMIT, "", QuotaLimitType.verifier()};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new QuotaLimit();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // A single volatile read on the fast path. Creation happens under the class lock
                // only while PARSER is null.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (QuotaLimit.class) {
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
