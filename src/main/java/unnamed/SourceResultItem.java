/*
 * A message whose payload is a single value field held as an Object, together with an int
 * valueCase that starts at 0. Its message info passes Section.class and ProtoValue.class among the
 * string entries. Like the other message classes here, it registers one default instance and
 * builds its parser on first request.
 */
package unnamed;

public final class SourceResultItem extends ProtoMessage2<SourceResultItem, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<SourceResultItem> PARSER;
    public static final SourceResultItem DEFAULT_INSTANCE = new SourceResultItem();

    public Object value;
    /**
     * Starts at 0 while value is still null. Because value is declared as Object, any cast of it
     * is unchecked at compile time.
     */
    public int valueCase = 0;

    private SourceResultItem() {
        ExtensionRegistry2 empty = ExtensionRegistry2.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", Section.class, ProtoValue.class};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SourceResultItem();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SourceResultItem> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceResultItem.class) {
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

    static {
        ProtoMessage2.registerDefault(SourceResultItem.class, DEFAULT_INSTANCE);
    }

}
