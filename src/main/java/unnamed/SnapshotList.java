/*
 * A protobuf-lite style message holding synced items and the scales they were synced at.
 * dynamicMethod answers the runtime's numbered requests with a new instance, a builder, the
 * default instance or the parser. The static block registers the default instance once the class
 * loads.
 */
package unnamed;

/** A sync snapshot message: the items synced and the scales they were synced at. */
public final class SnapshotList extends ProtoMessage2<SnapshotList, MessageBuilder> implements MessageOrBuilder {
    /**
     * The double cast through the raw ProtoList lets the static empty list serve as the typed
     * default until items are set.
     */
    public ProtoList<ProtoMessage> items = (ProtoList<ProtoMessage>) (ProtoList) ProtoArrayList.EMPTY;
    public ScaleList scales;

    private SnapshotList() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        // Requests are numbered from 1, so the switch shifts them down by one. A request of 2
        // matches no case and returns null.
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new SnapshotList();
            case 4:
                return new MessageBuilder<SnapshotList>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SnapshotList> parser = PARSER;
                if (parser == null) {
                    synchronized (SnapshotList.class) {
                        // Read again under the lock so two threads racing past the first check
                        // build only one parser. Because PARSER is volatile, a thread that sees it
                        // set also sees it fully built.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    private static volatile Parser<SnapshotList> PARSER;
    public static final SnapshotList DEFAULT_INSTANCE = new SnapshotList();

    static {
        // This runs after DEFAULT_INSTANCE is assigned because static initializers run in textual
        // order; placed above that field, it would register null.
        ProtoMessage2.registerDefaultInstance(SnapshotList.class, DEFAULT_INSTANCE);
    }
}
