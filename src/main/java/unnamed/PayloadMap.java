/*
 * PayloadMap is a message holding a string-keyed map of Payload messages and a TimeRange.
 * dynamicMethod answers the base class's numbered operations. Its message info includes the map
 * entry prototype from PayloadMapHolder, so building that info also initializes PayloadMapHolder
 * and, through it, Payload.
 */
package unnamed;

public final class PayloadMap extends ProtoMessage2<PayloadMap, MessageBuilder> implements MessageOrBuilder
{
    public static final PayloadMap DEFAULT_INSTANCE;
    private static volatile Parser<PayloadMap> parser;
    public ProtoMap2<String, Payload> values;
    public TimeRange metadata;

    /**
     * values starts as the shared ProtoMap2.EMPTY, and metadata starts null.
     */
    private PayloadMap() {
        this.values = ProtoMap2.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // For example, n = 5 reaches case 4 and returns a new builder.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(PayloadMap.DEFAULT_INSTANCE);
            }
            case 3: {
                return new PayloadMap();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(PayloadMap.DEFAULT_INSTANCE, "", new Object[] { "", PayloadMapHolder.entryDescriptor, "" });
            }
            case 5: {
                return PayloadMap.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<PayloadMap> parser2;
                // This is double-checked locking: a volatile read without the lock, then a recheck
                // under the lock before building.
                if ((parser2 = PayloadMap.parser) == null) {
                    synchronized (PayloadMap.class) {
                        if ((parser2 = PayloadMap.parser) == null) {
                            parser2 = new ParserImpl<>(PayloadMap.DEFAULT_INSTANCE);
                            PayloadMap.parser = parser2;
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
        ProtoMessage2.registerDefaultInstance(PayloadMap.class, DEFAULT_INSTANCE = new PayloadMap());
    }
}
