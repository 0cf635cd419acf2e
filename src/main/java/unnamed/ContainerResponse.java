/*
 * ContainerResponse is a message holding a name, a list of Identity messages, an Envelope, a list
 * of SuggestionListProto messages and a label. dynamicMethod answers the base class's numbered
 * operations. ensureItemsMutable must run before items is changed in place, because the
 * constructor points items at the shared empty list.
 */
package unnamed;

public final class ContainerResponse extends ProtoMessage2<ContainerResponse, MessageBuilder> implements MessageOrBuilder
{
    public static final ContainerResponse DEFAULT_INSTANCE;
    private static volatile Parser<ContainerResponse> parser;
    public String name;
    public ProtoList<Identity> items;
    public Envelope envelope;
    public ProtoList<SuggestionListProto> references;
    public String label;

    /**
     * Both lists begin as the one ProtoArrayList.EMPTY that every instance shares, and both
     * strings begin empty.
     */
    private ContainerResponse() {
        this.name = "";
        this.items = (ProtoList<Identity>) (ProtoList) ProtoArrayList.EMPTY;
        this.references = (ProtoList<SuggestionListProto>) (ProtoList) ProtoArrayList.EMPTY;
        this.label = "";
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(ContainerResponse.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ContainerResponse();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(ContainerResponse.DEFAULT_INSTANCE, "", new Object[] { "", "", Identity.class, "", SuggestionListProto.class, "", "" });
            }
            case 5: {
                return ContainerResponse.DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile field lets the unlocked read see a fully built parser, and the
                // recheck inside the lock stops racing first callers from creating two.
                Parser<ContainerResponse> parser2;
                if ((parser2 = ContainerResponse.parser) == null) {
                    synchronized (ContainerResponse.class) {
                        if ((parser2 = ContainerResponse.parser) == null) {
                            parser2 = new ParserImpl<>(ContainerResponse.DEFAULT_INSTANCE);
                            ContainerResponse.parser = parser2;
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
    
    // Replaces the items list with a mutable copy when it is not modifiable.
    public final void ensureItemsMutable() {
        // A list that is already modifiable is kept as it is, so repeated calls copy at most once.
        if (!this.items.isModifiable()) {
            this.items = ProtoMessage2.mutableCopy(this.items);
        }
    }
    
    static {
        ProtoMessage2.registerDefaultInstance(ContainerResponse.class, DEFAULT_INSTANCE = new ContainerResponse());
    }
}
