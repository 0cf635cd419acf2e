/*
 * A protobuf-lite style message carrying one logged trace span's fields. The runtime reaches
 * construction, building, the default instance and parsing through dynamicMethod. The default
 * instance is registered as the class loads.
 */
package unnamed;

/** One trace span as logged: its name, ids, start, duration, thread and span type. */
public final class SpanProto extends ProtoMessage2<SpanProto, MessageBuilder> implements MessageOrBuilder {
    /**
     * Declared before the static block, so registration sees the built instance and not null.
     */
    public static final SpanProto DEFAULT_INSTANCE = new SpanProto();
    private static volatile Parser<SpanProto> PARSER;
    public int bitField0;
    public String name = "";
    public long id;
    public long parentId;
    public long startTime;
    // -1 while the span is open.
    public long duration;
    public long threadId;
    public int spanType;

    static {
        ProtoMessage2.registerDefaultInstance(SpanProto.class, DEFAULT_INSTANCE);
    }

    private SpanProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifts the 1-based request number to a 0-based case. Request 2 falls to default and
        // yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SpanProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SpanProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SpanProto.class) {
                        // Checked again inside the lock so racing threads create only one parser.
                        // The volatile PARSER lets other threads see it fully built.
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
}
