/*
 * StringList is a message with one field, a list of strings, which starts as the shared empty
 * list. dynamicMethod serves the ProtoMessage2 base's numbered operations by returning a builder,
 * a new instance, message info, the default instance or the parser.
 */
package unnamed;

public final class StringList extends ProtoMessage2<StringList, MessageBuilder> implements MessageOrBuilder
{
    public static final StringList DEFAULT_INSTANCE;
    private static volatile Parser<StringList> parser;
    public ProtoList<String> values;

    private StringList() {
        this.values = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // For example, n = 1 reaches case 0 and returns the byte 1.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(StringList.DEFAULT_INSTANCE);
            }
            case 3: {
                return new StringList();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(StringList.DEFAULT_INSTANCE, "", new Object[] { "" });
            }
            case 5: {
                return StringList.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<StringList> parser2;
                // The volatile parser field is copied into parser2 so that the check and the
                // return use one read.
                if ((parser2 = StringList.parser) == null) {
                    synchronized (StringList.class) {
                        if ((parser2 = StringList.parser) == null) {
                            parser2 = new ParserImpl<>(StringList.DEFAULT_INSTANCE);
                            StringList.parser = parser2;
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
        // Runs once at class load and creates the single DEFAULT_INSTANCE that the other cases
        // return.
        ProtoMessage2.registerDefaultInstance(StringList.class, DEFAULT_INSTANCE = new StringList());
    }
}
