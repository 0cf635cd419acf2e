/*
 * Descriptor is a message with an int count, a string label and a ContactListProto identifier, and
 * Container keeps a list of them. dynamicMethod serves the base class's numbered operations and
 * builds the parser once, on the first request.
 */
package unnamed;

public final class Descriptor extends ProtoMessage2<Descriptor, MessageBuilder> implements MessageOrBuilder
{
    public static final Descriptor DEFAULT_INSTANCE;
    private static volatile Parser<Descriptor> parser;
    public int count;
    public String label;
    public ContactListProto identifier;
    
    /**
     * label starts empty rather than null, and identifier stays null until it is set.
     */
    private Descriptor() {
        this.label = "";
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // For example, n = 4 reaches case 3 and returns a brand-new Descriptor, while n = 6
        // returns the shared DEFAULT_INSTANCE.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Descriptor.DEFAULT_INSTANCE);
            }
            case 3: {
                return new Descriptor();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(Descriptor.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 5: {
                return Descriptor.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Descriptor> parser2;
                // This is the unlocked fast path, taken once the volatile parser field is set.
                if ((parser2 = Descriptor.parser) == null) {
                    synchronized (Descriptor.class) {
                        if ((parser2 = Descriptor.parser) == null) {
                            parser2 = new ParserImpl<>(Descriptor.DEFAULT_INSTANCE);
                            Descriptor.parser = parser2;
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
        ProtoMessage2.registerDefaultInstance(Descriptor.class, DEFAULT_INSTANCE = new Descriptor());
    }
}
