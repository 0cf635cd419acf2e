/*
 * IdList is a message holding a list of string ids and an int count, with dynamicMethod answering
 * the ProtoMessage2 base's numbered operations. Its static block creates and registers
 * DEFAULT_INSTANCE, the object that the builder, default and parser cases are built on.
 */
package unnamed;

public final class IdList extends ProtoMessage2<IdList, MessageBuilder> implements MessageOrBuilder
{
    public static final IdList DEFAULT_INSTANCE;
    private static volatile Parser<IdList> parser;
    public ProtoList<String> ids;
    public int count;
    
    private IdList() {
        // ids starts as the shared empty list, so a fresh instance reads as empty rather than
        // null.
        this.ids = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(IdList.DEFAULT_INSTANCE);
            }
            case 3: {
                return new IdList();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(IdList.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 5: {
                return IdList.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<IdList> parser2;
                // Reading the volatile field once into parser2 means the method returns the same
                // value it tested.
                if ((parser2 = IdList.parser) == null) {
                    synchronized (IdList.class) {
                        if ((parser2 = IdList.parser) == null) {
                            parser2 = new ParserImpl<>(IdList.DEFAULT_INSTANCE);
                            IdList.parser = parser2;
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
        ProtoMessage2.registerDefaultInstance(IdList.class, DEFAULT_INSTANCE = new IdList());
    }
}
