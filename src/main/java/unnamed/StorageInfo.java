/*
 * A protobuf-lite style message holding the device's free and total storage in KB. dynamicMethod
 * answers the runtime's numbered requests for a new instance, a builder, the default instance or
 * the parser. The static block registers the default instance once the class is loaded.
 */
package unnamed;

/** Free and total storage of the device, in KB. */
public final class StorageInfo extends ProtoMessage2<StorageInfo, MessageBuilder> implements MessageOrBuilder {
    /**
     * Assigned before the static block runs, which relies on it being non-null.
     */
    public static final StorageInfo DEFAULT_INSTANCE = new StorageInfo();
    private static volatile Parser<StorageInfo> PARSER;
    public int bitField0;
    public long freeSpaceKb;
    public long totalSpaceKb;

    static {
        ProtoMessage2.registerDefaultInstance(StorageInfo.class, DEFAULT_INSTANCE);
    }

    private StorageInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests count from 1, so request 2 maps to no case and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new StorageInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StorageInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (StorageInfo.class) {
                        // Re-read under the class lock so concurrent first calls build only one
                        // parser. The volatile field makes the stored parser visible to other
                        // threads fully built.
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
