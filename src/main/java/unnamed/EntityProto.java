/*
 * Wraps one untyped value in a message type that ProtoMessage2 registers when the class loads.
 * dynamicMethod serves the runtime's numbered requests for the initialized flag, empty message
 * info, new instances, builders, the default and a single lazily made parser.
 */
package unnamed;

/** A message that carries one value, which ProtoConverters' kind 16 reads out. */
public final class EntityProto extends ProtoMessage2<EntityProto, MessageBuilder> implements MessageOrBuilder {
    public static final EntityProto DEFAULT_INSTANCE = new EntityProto();
    private static volatile Parser<EntityProto> PARSER;
    public Object value;

    static {
        ProtoMessage2.registerDefaultInstance(EntityProto.class, DEFAULT_INSTANCE);
    }

    private EntityProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps codes 1 and 3 through 7 onto cases 0 and 2 through 6; code 2 and
        // unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EntityProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then checked again under the class lock, so two
                // threads never both create a parser.
                Parser<EntityProto> parser = PARSER;
                if (parser == null) {
                    synchronized (EntityProto.class) {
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
