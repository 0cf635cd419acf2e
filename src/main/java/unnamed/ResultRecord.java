/*
 * A message holding a region, a timestamp and a label. dynamicMethod answers runtime requests by
 * code after subtracting one, returning a fresh instance, a builder over the default instance, the
 * shared default, or a new parser.
 */
package unnamed;

/** A result of a suggestion list: its region, time and label. */
public final class ResultRecord extends ProtoMessage2<ResultRecord, MessageBuilder> implements MessageOrBuilder {
    public static final ResultRecord DEFAULT_INSTANCE = new ResultRecord();
    public Region region;
    public TimestampRecord timestamp;
    public String label = "";

    static {
        registerDefaultInstance(ResultRecord.class, DEFAULT_INSTANCE);
    }

    private ResultRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // For example, code 4 reaches case 3 and yields a new ResultRecord. Codes 2 and 3, and
        // unknown ones, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ResultRecord();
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
