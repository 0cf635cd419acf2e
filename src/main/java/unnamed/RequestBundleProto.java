/*
 * Message that bundles a StringFlagProto, a TimeRange and a repeated list of Annotation. dispatch
 * supplies schema info, new instances, builders, the default and a shared parser to the
 * ProtoMessage2 base.
 */
package unnamed;

public final class RequestBundleProto extends ProtoMessage2<RequestBundleProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<RequestBundleProto> parser;
    public static final RequestBundleProto DEFAULT_INSTANCE = new RequestBundleProto();
    public StringFlagProto settings;
    public TimeRange status;
    /**
     * Starts as the shared EmptyList.INSTANCE, cast through the raw ProtoList type; settings and
     * status start null.
     */
    public ProtoList<Annotation> items = (ProtoList<Annotation>) (ProtoList) EmptyList.INSTANCE;

    static {
        ProtoMessage2.registerDefaultInstance(RequestBundleProto.class, DEFAULT_INSTANCE);
    }

    private RequestBundleProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // Annotation.class sits in the array as the element type of items.
                Object[] objects = {"", Annotation.class, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new RequestBundleProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // The first call with operation 7 builds the parser under the class lock; later
                // calls return the stored one without locking.
                MessageParser parser = RequestBundleProto.parser;
                if (parser == null) {
                    synchronized (RequestBundleProto.class) {
                        parser = RequestBundleProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            RequestBundleProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
