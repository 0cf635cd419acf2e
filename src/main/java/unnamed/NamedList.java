/*
 * NamedList is a message pairing a string name with a list of string values, and ResultMap holds a
 * list of them. dynamicMethod maps each numbered operation from the base to a builder, a new
 * instance, message info, the default instance or the parser.
 */
package unnamed;

public final class NamedList extends ProtoMessage2<NamedList, MessageBuilder> implements MessageOrBuilder
{
    public static final NamedList DEFAULT_INSTANCE;
    private static volatile Parser<NamedList> parser;
    public String name;
    public ProtoList<String> values;
    
    /**
     * name starts empty and values starts as the shared empty list, so neither is null on a new
     * instance.
     */
    private NamedList() {
        this.name = "";
        this.values = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Only n = 1 and n = 3 to 7 have cases, so n = 2 returns null.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(NamedList.DEFAULT_INSTANCE);
            }
            case 3: {
                return new NamedList();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(NamedList.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 5: {
                return NamedList.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<NamedList> parser2;
                if ((parser2 = NamedList.parser) == null) {
                    synchronized (NamedList.class) {
                        if ((parser2 = NamedList.parser) == null) {
                            parser2 = new ParserImpl<>(NamedList.DEFAULT_INSTANCE);
                            NamedList.parser = parser2;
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
        ProtoMessage2.registerDefaultInstance(NamedList.class, DEFAULT_INSTANCE = new NamedList());
    }
}
