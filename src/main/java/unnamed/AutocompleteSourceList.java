/*
 * A message pairing a map from strings to ProtoValue messages with a repeated list of
 * AutocompleteQuery messages. Its message info passes AutocompleteQuery.class and
 * AutocompleteFieldMap.typeMap to buildMessageInfo. The usual dynamicMethod codes supply fresh
 * instances, builders, the registered default instance and a parser created once.
 */
package unnamed;

public final class AutocompleteSourceList extends ProtoMessage2<AutocompleteSourceList, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<AutocompleteSourceList> PARSER;
    public static final AutocompleteSourceList DEFAULT_INSTANCE = new AutocompleteSourceList();
    /**
     * Starts as the shared ProtoMap.EMPTY instance rather than a new map per message.
     */
    public ProtoMap<String, ProtoValue> valueMap = ProtoMap.EMPTY;
    public ProtoList<AutocompleteQuery> sources = (ProtoList<AutocompleteQuery>) (ProtoList) EmptyList.EMPTY;

    private AutocompleteSourceList() {
    }

    static {
        ProtoMessage2.registerDefault(AutocompleteSourceList.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", AutocompleteQuery.class, "", AutocompleteFieldMap.typeMap};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AutocompleteSourceList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local, so after initialization the common
                // path costs a single volatile read and never takes the lock.
                Parser<AutocompleteSourceList> parser = PARSER;
                if (parser == null) {
                    synchronized (AutocompleteSourceList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
