/*
 * Holds a list of QuotaLimit entries and serves the base class through dynamicMethod. The list
 * starts as the shared EmptyList.EMPTY_LIST, so a new instance has no limits until a different
 * list is assigned. The default instance is registered when the class loads.
 */
package unnamed;

public final class QuotaLimitList extends ProtoMessage2<QuotaLimitList, MessageBuilder> implements MessageOrBuilder {
    public static final QuotaLimitList DEFAULT_INSTANCE = new QuotaLimitList();
    private static volatile Parser<QuotaLimitList> PARSER;
    public ProtoList<QuotaLimit> limits = (ProtoList<QuotaLimit>) (ProtoList) EmptyList.EMPTY_LIST;

    static {
        ProtoMessage2.registerDefaultInstance(QuotaLimitList.class, DEFAULT_INSTANCE);
    }

    private QuotaLimitList() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Always reports initialized, unlike the list types that memoize a byte.
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", QuotaLimit.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new QuotaLimitList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The local copy limits the volatile field to one read when the parser already
                // exists. The re-check under the lock covers a thread that stored it in between.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (QuotaLimitList.class) {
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
