/*
 * Wraps the entries of a GetPeople answer as a message. Its shared default instance is created and
 * registered in the static block. dynamicMethod hands back a new instance, a builder, the default
 * or a lazily built parser, and returns null for other codes.
 */
package unnamed;

/** The GetPeople answer: one entry per field of the people asked for, keyed by person id. */
public final class FieldValueList extends ProtoMessage2<FieldValueList, MessageBuilder> implements MessageOrBuilder {
    public static final FieldValueList DEFAULT_INSTANCE;
    private static volatile Parser<FieldValueList> parser;
    public ProtoList<FieldValueEntry> entries;

    private FieldValueList() {
        // Each instance starts with the shared empty list, so a fresh answer holds no entries.
        this.entries = (ProtoList<FieldValueEntry>) (ProtoList) ProtoArrayList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int n, Object o) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FieldValueList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once into a local. The lock and its second check then
                // make sure only one parser is ever stored.
                Parser<FieldValueList> p = parser;
                if (p == null) {
                    synchronized (FieldValueList.class) {
                        p = parser;
                        if (p == null) {
                            p = new ParserImpl<>(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is final and set only here, so it is built and registered together when
        // the class loads.
        ProtoMessage2.registerDefaultInstance(FieldValueList.class, DEFAULT_INSTANCE = new FieldValueList());
    }
}
