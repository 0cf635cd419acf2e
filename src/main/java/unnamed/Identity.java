/*
 * Identity is a message with a ContactListProto identifier and three strings, name, namespace and
 * displayName, and ContainerResponse holds a list of them. dynamicMethod handles the base class's
 * numbered operations and builds the shared parser only on the first request.
 */
package unnamed;

public final class Identity extends ProtoMessage2<Identity, MessageBuilder> implements MessageOrBuilder
{
    public static final Identity DEFAULT_INSTANCE;
    private static volatile Parser<Identity> parser;
    public ContactListProto identifier;
    public String name;
    public String namespace;
    public String displayName;
    
    /**
     * All three strings start empty, so none of them is null on a fresh instance; identifier
     * starts null.
     */
    private Identity() {
        this.name = "";
        this.namespace = "";
        this.displayName = "";
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // As a worked case, n = 3 reaches case 2 and builds message info from DEFAULT_INSTANCE and
        // the entry array.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Identity.DEFAULT_INSTANCE);
            }
            case 3: {
                return new Identity();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(Identity.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 5: {
                return Identity.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Identity> parser2;
                if ((parser2 = Identity.parser) == null) {
                    synchronized (Identity.class) {
                        if ((parser2 = Identity.parser) == null) {
                            parser2 = new ParserImpl<>(Identity.DEFAULT_INSTANCE);
                            Identity.parser = parser2;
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
        // Registration pairs the class with its default instance, which is created exactly once
        // here.
        ProtoMessage2.registerDefaultInstance(Identity.class, DEFAULT_INSTANCE = new Identity());
    }
}
