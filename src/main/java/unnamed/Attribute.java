/*
 * Attribute messages carry a name, eight repeated fields and an optional status; dynamicMethod
 * answers the message runtime's numbered requests.
 */
package unnamed;

/** A converted license info: its name, references, suggestion lists, group entries, regions, tags, containers, estimates and status. */
public final class Attribute extends ProtoMessage2<Attribute, MessageBuilder> implements MessageOrBuilder {
    public static final Attribute DEFAULT_INSTANCE = new Attribute();
    public String name = "";
    /**
     * Each list starts as the shared EmptyList cast to ProtoList, so every new instance begins
     * with that same empty object.
     */
    public ProtoList<Identity> refs = (ProtoList) EmptyList.EMPTY;
    public ProtoList<SuggestionListProto> suggestionLists = (ProtoList) EmptyList.EMPTY;
    public ProtoList<GroupRef> groupEntries = (ProtoList) EmptyList.EMPTY;
    public ProtoList<String> regionNames = (ProtoList) EmptyList.EMPTY;
    public ProtoList<LayoutRegion> layoutRegions = (ProtoList) EmptyList.EMPTY;
    public ProtoList<ToggleProto> tags = (ProtoList) EmptyList.EMPTY;
    public ProtoList<Container> containers = (ProtoList) EmptyList.EMPTY;
    public ProtoList<ContactEstimateProto> estimates = (ProtoList) EmptyList.EMPTY;
    public StatusInfo status;

    static {
        // Registers the default instance once, at class load.
        registerDefaultInstance(Attribute.class, DEFAULT_INSTANCE);
    }

    private Attribute() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The request number minus one picks the case: method 5 becomes case 4, a new builder on
        // the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Attribute();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Nothing is cached here; each method-7 request builds a new ParserImpl.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
