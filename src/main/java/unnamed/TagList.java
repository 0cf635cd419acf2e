/*
 * Wraps one repeated field, a list of Container2 messages, in a ProtoMessage2 message;
 * dynamicMethod supplies the registered default, new instances, builders, message info and a
 * parser made once.
 */
package unnamed;

public final class TagList extends ProtoMessage2<TagList, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<TagList> PARSER;

    public static final TagList DEFAULT_INSTANCE = new TagList();

    /**
     * Every new TagList starts holding the same ProtoArrayList.EMPTY object; the double cast
     * through the raw ProtoList is what lets that object be typed as a Container2 list, with no
     * element check at run time.
     */
    public ProtoList<Container2> tags = (ProtoList<Container2>) (ProtoList) ProtoArrayList.EMPTY;

    private TagList() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Container2.class, matching the element type of tags, follows the string entry.
                Object[] objects = new Object[]{
                        "",
                        Container2.class
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TagList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<TagList> parser = PARSER;
                if (parser == null) {
                    synchronized (TagList.class) {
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
        registerDefaultInstance(TagList.class, DEFAULT_INSTANCE);
    }
}
