/*
 * Timer message class whose shared default instance, registered at class load, backs its builder
 * and parser.
 */
package unnamed;

/** One platform timer: count (bit 1), total time in ms (bit 2) and, for keyed timers, its key (bit 4). */
public final class TimerStatsProto extends ProtoMessage2<TimerStatsProto, MessageBuilder> implements MessageOrBuilder {
    public static final TimerStatsProto DEFAULT_INSTANCE = new TimerStatsProto();
    private static volatile Parser<TimerStatsProto> PARSER;
    public int bitField0;
    public int count;
    public long time;
    public ResourceKey resourceKey;

    static {
        ProtoMessage2.registerDefaultInstance(TimerStatsProto.class, DEFAULT_INSTANCE);
    }

    private TimerStatsProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Keyed on method - 1: method 1 yields byte 1, 3 the message info, 4 a new empty message,
        // 5 a builder, 6 the default instance and 7 the parser; 2 and all other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new TimerStatsProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the re-read inside the lock keeps two threads from each creating one.
                Parser<TimerStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TimerStatsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
