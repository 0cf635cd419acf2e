/*
 * CountHolder is a message with a single int field, count, which starts at 0. dynamicMethod maps
 * each numbered operation from the ProtoMessage2 base to a builder, a fresh instance, message
 * info, the default instance or the lazily built parser.
 */
package unnamed;

public final class CountHolder extends ProtoMessage2<CountHolder, MessageBuilder> implements MessageOrBuilder
{
    public static final CountHolder DEFAULT_INSTANCE;
    private static volatile Parser<CountHolder> parser;
    public int count;
    
    private CountHolder() {
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Numbers without a case, such as n = 0 or n = 8, fall to default and return null.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(CountHolder.DEFAULT_INSTANCE);
            }
            case 3: {
                return new CountHolder();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(CountHolder.DEFAULT_INSTANCE, "", new Object[] { "" });
            }
            case 5: {
                return CountHolder.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<CountHolder> parser2;
                if ((parser2 = CountHolder.parser) == null) {
                    synchronized (CountHolder.class) {
                        if ((parser2 = CountHolder.parser) == null) {
                            parser2 = new ParserImpl<>(CountHolder.DEFAULT_INSTANCE);
                            CountHolder.parser = parser2;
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
        // The instance is created and assigned inside the registration call, so DEFAULT_INSTANCE
        // is set before the class finishes initializing.
        ProtoMessage2.registerDefaultInstance(CountHolder.class, DEFAULT_INSTANCE = new CountHolder());
    }
}
