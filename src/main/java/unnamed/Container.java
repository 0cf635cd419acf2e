/*
 * Container is a message with a name, an int kind, an identifier message, an int list of flags and
 * a list of Descriptor messages, and every per-type operation it offers goes through
 * dynamicMethod. The static block fills categoryMap first and then creates and registers
 * DEFAULT_INSTANCE, which the builder, default and parser cases hand out.
 */
package unnamed;

public final class Container extends ProtoMessage2<Container, MessageBuilder> implements MessageOrBuilder
{
    public static final Container DEFAULT_INSTANCE;
    private static volatile Parser<Container> parser;
    public String name;
    public int kind;
    public ContactListProto identifier;
    public ProtoIntList flags;
    public ProtoList<Descriptor> descriptors;
    public static final Mapping<Integer, Category> categoryMap;
    
    /**
     * Lists start as the shared empty lists and name as empty, never null; identifier stays null
     * and kind stays 0.
     */
    private Container() {
        this.name = "";
        this.flags = ProtoIntArrayList.EMPTY;
        this.descriptors = (ProtoList<Descriptor>) (ProtoList) ProtoArrayList.EMPTY;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n is shifted down by one: n = 7 reaches case 6 and returns the parser, n = 1 returns the
        // byte 1, and numbers with no case return null.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Container.DEFAULT_INSTANCE);
            }
            case 3: {
                return new Container();
            }
            case 2: {
                // Descriptor.class, the element type of descriptors, is the only Class entry in
                // the array.
                return ProtoMessage2.newMessageInfo(Container.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", Descriptor.class, "" });
            }
            case 5: {
                return Container.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Container> parser2;
                if ((parser2 = Container.parser) == null) {
                    synchronized (Container.class) {
                        if ((parser2 = Container.parser) == null) {
                            parser2 = new ParserImpl<>(Container.DEFAULT_INSTANCE);
                            Container.parser = parser2;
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
        categoryMap = (Mapping<Integer, Category>) (Mapping) new CategoryConverter((byte[]) null);
        ProtoMessage2.registerDefaultInstance(Container.class, DEFAULT_INSTANCE = new Container());
    }
}
