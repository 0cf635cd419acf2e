/*
 * A message pairing a label string with a ProtoValue and a FieldMetadata; the two nested fields
 * start null. Creation goes through dynamicMethod. Code 4 yields a fresh empty entry, code 5 a
 * builder seeded with DEFAULT_INSTANCE, and code 7 a parser that all callers share once it is
 * built.
 */
package unnamed;

public final class FieldValueEntry extends ProtoMessage2<FieldValueEntry, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<FieldValueEntry> PARSER;
    public static final FieldValueEntry DEFAULT_INSTANCE = new FieldValueEntry();
    public String label = "";
    public ProtoValue fieldValue;
    public FieldMetadata fieldMetadata;

    private FieldValueEntry() {
    }

    static {
        ProtoMessage2.registerDefault(FieldValueEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // Each call returns a new object, unlike case 5, which always hands out the single
                // registered default.
                return new FieldValueEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FieldValueEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldValueEntry.class) {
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
