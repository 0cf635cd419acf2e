/*
 * Holds two int times and a long interval, plus a presence word, and passes three empty entries
 * followed by EnumVerifiers.timingVerifier to newMessageInfo. ConfigMessage holds one in
 * imageConfig. dynamicMethod serves generic requests from the registered default instance.
 */
package unnamed;

public final class TimingInfo extends ProtoMessage2<TimingInfo, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<TimingInfo> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final TimingInfo DEFAULT_INSTANCE;

    private TimingInfo() {
    }

    public int startTime;
    public int endTime;
    /**
     * New instances, DEFAULT_INSTANCE included, start with interval 1, not 0.
     */
    public long interval = 1;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 3 returns the newMessageInfo result, method 4 a new instance with interval 1, and
        // unmatched values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        EnumVerifiers.timingVerifier
                });
            case 3:
                return new TimingInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TimingInfo> parser = PARSER;
                if (parser == null) {
                    // Locking on the class and re-reading means only one parser is ever stored.
                    synchronized (TimingInfo.class) {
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

    static {
        TimingInfo defaultInstance = new TimingInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(TimingInfo.class, DEFAULT_INSTANCE);
    }
}
