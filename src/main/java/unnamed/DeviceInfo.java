/*
 * A message type with four public int fields whose runtime asks dynamicMethod for its default
 * instance, new instances, builders and one lazily made parser.
 */
package unnamed;

/** The kind of device an autocomplete event was logged on. */
public final class DeviceInfo extends ProtoMessage2<DeviceInfo, MessageBuilder> implements MessageOrBuilder {
    public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    private static volatile Parser<DeviceInfo> PARSER;
    public int fieldBits;
    public int type;
    public int platform;
    public int variant;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // registered here.
        ProtoMessage2.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    private DeviceInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method numbers start at 1, so case 0 serves method 1; method 2 and anything past 7 fall
        // to default and get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DeviceInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then checks again under the class lock so that
                // racing threads still share one parser.
                Parser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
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
