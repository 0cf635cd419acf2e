/*
 * ResultMap is a message holding a string-keyed map of Attribute messages, a list of NamedList
 * messages and a TimeRange. dynamicMethod serves the base class's numbered operations, and its
 * message info pulls in NamedList.class and the ResultMapHolder entry prototype.
 */
package unnamed;

public final class ResultMap extends ProtoMessage2<ResultMap, MessageBuilder> implements MessageOrBuilder
{
    public static final ResultMap DEFAULT_INSTANCE;
    private static volatile Parser<ResultMap> parser;
    public ProtoMap2<String, Attribute> values;
    public ProtoList<NamedList> items;
    public TimeRange metadata;
    
    /**
     * values starts as ProtoMap2.EMPTY and items as the shared empty list, while metadata stays
     * null.
     */
    private ResultMap() {
        this.values = ProtoMap2.EMPTY;
        this.items = (ProtoList<NamedList>) (ProtoList) ProtoArrayList.EMPTY;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Any n of 8 or higher has no case and returns null.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(ResultMap.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ResultMap();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(ResultMap.DEFAULT_INSTANCE, "", new Object[] { "", NamedList.class, "", ResultMapHolder.entries, "" });
            }
            case 5: {
                return ResultMap.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<ResultMap> parser2;
                // Once it is set, the volatile parser is returned without locking, and the recheck
                // inside the lock limits creation to one parser.
                if ((parser2 = ResultMap.parser) == null) {
                    synchronized (ResultMap.class) {
                        if ((parser2 = ResultMap.parser) == null) {
                            parser2 = new ParserImpl<>(ResultMap.DEFAULT_INSTANCE);
                            ResultMap.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        ProtoMessage2.registerDefaultInstance(ResultMap.class, DEFAULT_INSTANCE = new ResultMap());
    }
}
