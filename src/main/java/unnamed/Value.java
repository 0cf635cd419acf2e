/*
 * Holds one repeated float field, data, in a ProtoMessage2 message; dynamicMethod serves the
 * registered default, new instances, builders, message info and a lazily made parser.
 */
package unnamed;

public final class Value extends ProtoMessage2<Value, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Value> PARSER;

    /**
     * Like every new Value, the default's data holds EmptyList.EMPTY, not the ProtoArrayList.EMPTY
     * that ItemList, Sheet and TagList start from; the double cast through the raw ProtoList types
     * that shared object as a Float list without any run-time element check.
     */
    public static final Value DEFAULT_INSTANCE = new Value();

    // A repeated float: its one reader (ComponentDetailsTask) formats each item as a length.
    public ProtoList<Float> data = (ProtoList<Float>) (ProtoList) EmptyList.EMPTY;

    private Value() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {
                    ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Value();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Value> parser = PARSER;
                if (parser == null) {
                    synchronized (Value.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
    }
}
