/*
 * Message class holding a time value and an affinity number, with a default instance registered at
 * class load.
 */
package unnamed;

/** The time of a suggestion result and its affinity number. */
public final class TimestampRecord extends ProtoMessage2<TimestampRecord, MessageBuilder> implements MessageOrBuilder {
    public static final TimestampRecord DEFAULT_INSTANCE = new TimestampRecord();
    public long value;
    public int affinity;

    static {
        registerDefaultInstance(TimestampRecord.class, DEFAULT_INSTANCE);
    }

    private TimestampRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // There is no message-info case, so method 3 returns null, and method 7 builds a fresh
        // parser on every call instead of caching one.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new TimestampRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
